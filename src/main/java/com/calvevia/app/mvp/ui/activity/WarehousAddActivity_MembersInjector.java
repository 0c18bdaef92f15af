/*
 * Sets the WarehousAddActivity presenter field from a WarehousPresenter provider through
 * BaseActivity_MembersInjector. get() is called on each injection, so the provider's scope decides
 * whether instances are shared.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.WarehousPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousAddActivity_MembersInjector implements MembersInjector<WarehousAddActivity> {
  private final Provider<WarehousPresenter> mPresenterProvider;

  public WarehousAddActivity_MembersInjector(Provider<WarehousPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarehousAddActivity> create(
      Provider<WarehousPresenter> mPresenterProvider) {
    return new WarehousAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarehousAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
