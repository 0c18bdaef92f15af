/*
 * Injects the PurchaseReturnTaskPresenter into a PurchaseReturnEditActivity. The single provider
 * field is set once, by the constructor or by create. injectMembers pulls a presenter from it on
 * each call and passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnEditActivity_MembersInjector implements MembersInjector<PurchaseReturnEditActivity> {
  private final Provider<PurchaseReturnTaskPresenter> mPresenterProvider;

  public PurchaseReturnEditActivity_MembersInjector(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnEditActivity> create(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    return new PurchaseReturnEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnEditActivity instance) {
    // A fresh get() on every injection means the provider's binding decides whether activities
    // share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
