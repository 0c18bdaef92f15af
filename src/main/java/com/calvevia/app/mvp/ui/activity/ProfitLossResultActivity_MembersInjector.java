/*
 * Puts the presenter into ProfitLossResultActivity. The stored CheckPresenter provider is queried
 * once per injectMembers call, and the result is written into the inherited mPresenter field via
 * BaseActivity_MembersInjector. Injection must therefore happen before initData or the click
 * handler use mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitLossResultActivity_MembersInjector implements MembersInjector<ProfitLossResultActivity> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public ProfitLossResultActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitLossResultActivity> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new ProfitLossResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitLossResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
