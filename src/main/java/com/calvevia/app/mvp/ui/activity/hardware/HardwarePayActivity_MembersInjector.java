/*
 * Supplies HardwarePayActivity's presenter: injectMembers takes a value from the provider and
 * stores it into mPresenter through the base activity's injector. create is a static factory that
 * does the same as the constructor.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwarePayActivity_MembersInjector
    implements MembersInjector<HardwarePayActivity> {
  private final Provider<HardwarePresenter> mPresenterProvider;

  public HardwarePayActivity_MembersInjector(Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HardwarePayActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new HardwarePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HardwarePayActivity instance) {
    // get is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
