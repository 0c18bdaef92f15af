/*
 * Hands a PayVipActivity its VipCentrePresenter by pulling one from the stored Provider and
 * setting it through the base activity's presenter setter.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PayVipActivity_MembersInjector implements MembersInjector<PayVipActivity> {
  private final Provider<VipCentrePresenter> mPresenterProvider;

  public PayVipActivity_MembersInjector(Provider<VipCentrePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayVipActivity> create(
      Provider<VipCentrePresenter> mPresenterProvider) {
    return new PayVipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayVipActivity instance) {
    // get is called once per injection, so whether the activity receives a shared or a fresh
    // presenter depends on how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
