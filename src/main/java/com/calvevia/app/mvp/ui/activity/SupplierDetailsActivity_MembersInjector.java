/*
 * Supplies SupplierDetailsActivity with its presenter for Dagger. It holds a Provider of
 * ClientInfoPresenter, and each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierDetailsActivity_MembersInjector
    implements MembersInjector<SupplierDetailsActivity> {
  private final Provider<ClientInfoPresenter> mPresenterProvider;

  public SupplierDetailsActivity_MembersInjector(
      Provider<ClientInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierDetailsActivity> create(
      Provider<ClientInfoPresenter> mPresenterProvider) {
    return new SupplierDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierDetailsActivity instance) {
    // Asks the provider for a presenter on every injection instead of caching one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
