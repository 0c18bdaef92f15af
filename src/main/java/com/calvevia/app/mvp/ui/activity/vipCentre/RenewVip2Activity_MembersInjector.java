/*
 * Hands a RenewVip2Activity its VipCentrePresenter: create wraps the Provider, and injectMembers
 * takes one presenter from it and sets it through the base activity's presenter setter.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RenewVip2Activity_MembersInjector implements MembersInjector<RenewVip2Activity> {
  private final Provider<VipCentrePresenter> mPresenterProvider;

  public RenewVip2Activity_MembersInjector(Provider<VipCentrePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RenewVip2Activity> create(
      Provider<VipCentrePresenter> mPresenterProvider) {
    return new RenewVip2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RenewVip2Activity instance) {
    // Provider.get runs once per injection; whether that yields a shared presenter depends on the
    // Provider's scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
