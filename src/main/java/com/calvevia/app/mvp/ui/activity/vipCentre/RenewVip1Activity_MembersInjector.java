/*
 * Hands a RenewVip1Activity its VipCentrePresenter: injectMembers pulls one from the stored
 * Provider and sets it through the base activity's presenter setter.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RenewVip1Activity_MembersInjector implements MembersInjector<RenewVip1Activity> {
  private final Provider<VipCentrePresenter> mPresenterProvider;

  public RenewVip1Activity_MembersInjector(Provider<VipCentrePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RenewVip1Activity> create(
      Provider<VipCentrePresenter> mPresenterProvider) {
    return new RenewVip1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RenewVip1Activity instance) {
    // Reached through the inject call made in RenewVip1Activity.setupActivityComponent; get is
    // called once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
