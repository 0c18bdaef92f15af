/*
 * Supplies an ExpensesActivity with its presenter. injectMembers takes an MInePresenter from the
 * stored provider and hands it to BaseActivity_MembersInjector, which sets mPresenter; create and
 * the constructor only keep the provider.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpensesActivity_MembersInjector implements MembersInjector<ExpensesActivity> {
  private final Provider<MInePresenter> mPresenterProvider;

  public ExpensesActivity_MembersInjector(Provider<MInePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpensesActivity> create(Provider<MInePresenter> mPresenterProvider) {
    return new ExpensesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpensesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
