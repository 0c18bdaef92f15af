/*
 * Fills the presenter field of a PurchaseListActivity from a provider: create wraps the provider,
 * and each injectMembers call takes a presenter from it and hands it to the base activity's
 * injector.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseListActivity_MembersInjector implements MembersInjector<PurchaseListActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseListActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseListActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseListActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
