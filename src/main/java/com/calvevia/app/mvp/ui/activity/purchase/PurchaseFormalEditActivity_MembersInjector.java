/*
 * Supplies a PurchaseFormalEditActivity with its presenter. Each injectMembers call takes one
 * presenter from the provider and stores it through the base activity's injector.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFormalEditActivity_MembersInjector implements MembersInjector<PurchaseFormalEditActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseFormalEditActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseFormalEditActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseFormalEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseFormalEditActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
