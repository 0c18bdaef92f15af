/*
 * Supplies Accounts1Activity with its presenter: the Provider given to the constructor or to
 * create is stored, and injectMembers takes one AccountsPresenter from it and hands it to
 * BaseActivity's injector, which sets mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AccountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Accounts1Activity_MembersInjector implements MembersInjector<Accounts1Activity> {
  private final Provider<AccountsPresenter> mPresenterProvider;

  public Accounts1Activity_MembersInjector(Provider<AccountsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Accounts1Activity> create(
      Provider<AccountsPresenter> mPresenterProvider) {
    return new Accounts1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Accounts1Activity instance) {
    // get is called on each injection, so the Provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
