/*
 * Sets InventorySelectActivity's presenter field. The provider passed to the constructor or to
 * create is asked for an InventoryPresenter on each injectMembers call. The presenter is stored
 * through BaseActivity_MembersInjector.injectMPresenter, which fills the field declared in the
 * base activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorySelectActivity_MembersInjector implements MembersInjector<InventorySelectActivity> {
  private final Provider<InventoryPresenter> mPresenterProvider;

  public InventorySelectActivity_MembersInjector(Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventorySelectActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new InventorySelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventorySelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
