/*
 * Supplies HardwareListActivity's presenter. create and the constructor only keep the provider,
 * and injectMembers takes a HardwarePresenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HardwareListActivity_MembersInjector implements MembersInjector<HardwareListActivity> {
  private final Provider<HardwarePresenter> mPresenterProvider;

  public HardwareListActivity_MembersInjector(Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HardwareListActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new HardwareListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HardwareListActivity instance) {
    // Asks the provider again on each injection rather than reusing an earlier result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
