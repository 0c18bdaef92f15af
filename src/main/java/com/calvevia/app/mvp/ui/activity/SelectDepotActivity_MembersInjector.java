/*
 * Supplies the warehouse selection screen with its presenter: injectMembers asks the held provider
 * for an InventoryPresenter and passes it to the base activity's presenter injection.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepotActivity_MembersInjector implements MembersInjector<SelectDepotActivity> {
  private final Provider<InventoryPresenter> mPresenterProvider;

  public SelectDepotActivity_MembersInjector(Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectDepotActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new SelectDepotActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectDepotActivity instance) {
    // Calls get on the provider for each injected instance; the presenter arrives through the base
    // class's field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
