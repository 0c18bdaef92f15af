/*
 * Dagger members injector for InventoryActivity. create wraps a presenter Provider. injectMembers
 * asks the Provider for a presenter on each call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryActivity_MembersInjector implements MembersInjector<InventoryActivity> {
  private final Provider<InventoryPresenter> mPresenterProvider;

  public InventoryActivity_MembersInjector(Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new InventoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
