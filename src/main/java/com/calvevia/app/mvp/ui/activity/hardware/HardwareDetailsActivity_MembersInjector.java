/*
 * Supplies HardwareDetailsActivity's presenter. create and the constructor only store the
 * provider, and injectMembers takes a HardwarePresenter from it on each call and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareDetailsActivity_MembersInjector implements MembersInjector<HardwareDetailsActivity> {
  private final Provider<HardwarePresenter> mPresenterProvider;

  public HardwareDetailsActivity_MembersInjector(Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HardwareDetailsActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new HardwareDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HardwareDetailsActivity instance) {
    // Asks the provider on every injection, so what each activity gets depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
