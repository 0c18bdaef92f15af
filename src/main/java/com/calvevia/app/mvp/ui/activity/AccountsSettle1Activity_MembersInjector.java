/*
 * Dagger injector that fills the presenter field of AccountsSettle1Activity from a provider when
 * the component's inject is called.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AccountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsSettle1Activity_MembersInjector implements MembersInjector<AccountsSettle1Activity> {
  private final Provider<AccountsPresenter> mPresenterProvider;

  public AccountsSettle1Activity_MembersInjector(Provider<AccountsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountsSettle1Activity> create(
      Provider<AccountsPresenter> mPresenterProvider) {
    return new AccountsSettle1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountsSettle1Activity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on the
    // presenter's scope in the component.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
