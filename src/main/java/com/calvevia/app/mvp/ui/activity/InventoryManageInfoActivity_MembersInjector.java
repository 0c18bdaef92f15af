/*
 * Supplies the presenter to an InventoryManageInfoActivity: on each injectMembers call it takes
 * one InventoryPresenter from the held Provider and stores it in the activity's inherited
 * mPresenter field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryManageInfoActivity_MembersInjector implements MembersInjector<InventoryManageInfoActivity> {
  /**
   * Whether each get returns a new presenter depends on how this provider is scoped.
   */
  private final Provider<InventoryPresenter> mPresenterProvider;

  public InventoryManageInfoActivity_MembersInjector(
      Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryManageInfoActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new InventoryManageInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryManageInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
