/*
 * Dagger members injector that fills the activity's presenter. It holds a presenter Provider, and
 * each injectMembers call takes one presenter from it and passes it to the base-class injector,
 * which sets the field the activity uses as mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AccountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsSettle2Activity_MembersInjector implements MembersInjector<AccountsSettle2Activity> {
  private final Provider<AccountsPresenter> mPresenterProvider;

  public AccountsSettle2Activity_MembersInjector(Provider<AccountsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountsSettle2Activity> create(
      Provider<AccountsPresenter> mPresenterProvider) {
    return new AccountsSettle2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountsSettle2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
