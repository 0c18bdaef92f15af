/*
 * Supplies the presenter to a PayVipActivity. The Provider given to the constructor or to create
 * is kept, and each injectMembers call asks it for an MInePresenter and hands that to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayVipActivity_MembersInjector implements MembersInjector<PayVipActivity> {
  private final Provider<MInePresenter> mPresenterProvider;

  public PayVipActivity_MembersInjector(
      Provider<MInePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayVipActivity> create(
      Provider<MInePresenter> mPresenterProvider) {
    return new PayVipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayVipActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
