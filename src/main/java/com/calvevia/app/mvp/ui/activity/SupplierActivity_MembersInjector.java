/*
 * Fills SupplierActivity's presenter field by passing the provider's value to BaseActivity's
 * injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.NewsDepotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierActivity_MembersInjector implements MembersInjector<SupplierActivity> {
  private final Provider<NewsDepotPresenter> mPresenterProvider;

  public SupplierActivity_MembersInjector(Provider<NewsDepotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierActivity> create(
      Provider<NewsDepotPresenter> mPresenterProvider) {
    return new SupplierActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierActivity instance) {
    // A provider value is requested on every injection, so the scope of the provider decides
    // whether activities share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
