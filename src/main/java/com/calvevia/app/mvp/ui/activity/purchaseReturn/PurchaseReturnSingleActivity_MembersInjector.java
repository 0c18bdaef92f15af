/*
 * Supplies PurchaseReturnSingleActivity with its presenter. create wraps a Provider, and
 * injectMembers takes one PurchaseReturnTaskPresenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnSingleActivity_MembersInjector
    implements MembersInjector<PurchaseReturnSingleActivity> {
  private final Provider<PurchaseReturnTaskPresenter> mPresenterProvider;

  public PurchaseReturnSingleActivity_MembersInjector(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnSingleActivity> create(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    return new PurchaseReturnSingleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnSingleActivity instance) {
    // The provider is asked again on every call, so whether two activities share a presenter
    // depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
