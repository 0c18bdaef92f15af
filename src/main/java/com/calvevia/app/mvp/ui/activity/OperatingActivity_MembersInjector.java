/*
 * Injects OperatingActivity's presenter for Dagger. Each injectMembers call gets a presenter from
 * the provider and stores it in the activity through BaseActivity_MembersInjector, so whether
 * instances are shared depends on the provider's scope.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.OperatingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatingActivity_MembersInjector implements MembersInjector<OperatingActivity> {
  private final Provider<OperatingPresenter> mPresenterProvider;

  public OperatingActivity_MembersInjector(
      Provider<OperatingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperatingActivity> create(
      Provider<OperatingPresenter> mPresenterProvider) {
    return new OperatingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperatingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
