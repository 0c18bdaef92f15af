/*
 * Supplies PayImageActivity's presenter: injectMembers asks the provider for a VipCentrePresenter
 * on each call and hands it to BaseActivity_MembersInjector to set mPresenter, which the pay
 * button relies on.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.VipCentrePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class PayImageActivity_MembersInjector implements MembersInjector<PayImageActivity> {
  private final Provider<VipCentrePresenter> mPresenterProvider;

  public PayImageActivity_MembersInjector(Provider<VipCentrePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayImageActivity> create(
      Provider<VipCentrePresenter> mPresenterProvider) {
    return new PayImageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayImageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
