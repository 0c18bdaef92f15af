/*
 * Supplies IncreaseActivity with its VipCentrePresenter by taking one from the given Provider.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncreaseActivity_MembersInjector implements MembersInjector<IncreaseActivity> {
  private final Provider<VipCentrePresenter> mPresenterProvider;

  public IncreaseActivity_MembersInjector(Provider<VipCentrePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncreaseActivity> create(
      Provider<VipCentrePresenter> mPresenterProvider) {
    return new IncreaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncreaseActivity instance) {
    // Gets a presenter from the provider on each call and hands it to the base activity's
    // injector, which assigns it to mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
