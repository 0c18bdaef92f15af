/*
 * Injects WarehousDetailsActivity. create wraps a Provider of WarehousPresenter, and injectMembers
 * takes a value from it for each instance and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.WarehousPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WarehousDetailsActivity_MembersInjector implements MembersInjector<WarehousDetailsActivity> {
  private final Provider<WarehousPresenter> mPresenterProvider;

  public WarehousDetailsActivity_MembersInjector(Provider<WarehousPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarehousDetailsActivity> create(
      Provider<WarehousPresenter> mPresenterProvider) {
    return new WarehousDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarehousDetailsActivity instance) {
    // The presenter is obtained from the provider at injection time, not when this injector is
    // created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
