/*
 * Puts the presenter into ProfitLossActivity. The constructor keeps the CheckPresenter provider,
 * and injectMembers takes one instance per call and writes it into the inherited mPresenter
 * through BaseActivity_MembersInjector. create is a static factory equivalent to the constructor.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitLossActivity_MembersInjector implements MembersInjector<ProfitLossActivity> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public ProfitLossActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitLossActivity> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new ProfitLossActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitLossActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
