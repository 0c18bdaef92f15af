/*
 * Supplies a PurchaseReturnFormalEditActivity with its PurchaseReturnTaskPresenter: the provider
 * is kept at construction, and each injectMembers call takes an instance from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnFormalEditActivity_MembersInjector implements MembersInjector<PurchaseReturnFormalEditActivity> {
  private final Provider<PurchaseReturnTaskPresenter> mPresenterProvider;

  public PurchaseReturnFormalEditActivity_MembersInjector(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnFormalEditActivity> create(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    return new PurchaseReturnFormalEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnFormalEditActivity instance) {
    // The provider is asked on every call, so whether two injections share one presenter depends
    // on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
