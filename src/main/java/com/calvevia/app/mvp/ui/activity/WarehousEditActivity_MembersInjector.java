/*
 * Injects a WarehousEditActivity by taking a WarehousPresenter from the provider and handing it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.WarehousPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarehousEditActivity_MembersInjector implements MembersInjector<WarehousEditActivity> {
  private final Provider<WarehousPresenter> mPresenterProvider;

  public WarehousEditActivity_MembersInjector(Provider<WarehousPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<WarehousEditActivity> create(
      Provider<WarehousPresenter> mPresenterProvider) {
    return new WarehousEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarehousEditActivity instance) {
    // get() is called on each injection, so whether two activities share one presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
