/*
 * Supplies HardwareActivity with its presenter. injectMembers takes one presenter from the
 * provider and passes it to the base activity's injector, which sets the presenter field. create
 * is a static factory that is equivalent to the constructor.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareActivity_MembersInjector implements MembersInjector<HardwareActivity> {
  private final Provider<HardwarePresenter> mPresenterProvider;

  public HardwareActivity_MembersInjector(Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HardwareActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new HardwareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HardwareActivity instance) {
    // Each injection calls get on the provider, so whether the presenter is new or shared depends
    // on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
