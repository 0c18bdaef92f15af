/*
 * Supplies the presenter to an InventoryManageActivity: it holds a Provider of InventoryPresenter,
 * and on each injectMembers call it takes one presenter from that provider and stores it in the
 * activity's mPresenter field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryManageActivity_MembersInjector implements MembersInjector<InventoryManageActivity> {
  private final Provider<InventoryPresenter> mPresenterProvider;

  public InventoryManageActivity_MembersInjector(Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryManageActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new InventoryManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryManageActivity instance) {
    // This goes through the base activity's injector because mPresenter is inherited from
    // BaseActivity and not declared on this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
