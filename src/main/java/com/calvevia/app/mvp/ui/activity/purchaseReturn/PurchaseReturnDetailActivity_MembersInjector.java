/*
 * Injects the PurchaseReturnTaskPresenter into a PurchaseReturnDetailActivity. The injector's only
 * state is the presenter provider given to its constructor or to create. injectMembers asks that
 * provider for an instance on every call and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnDetailActivity_MembersInjector implements MembersInjector<PurchaseReturnDetailActivity> {
  private final Provider<PurchaseReturnTaskPresenter> mPresenterProvider;

  public PurchaseReturnDetailActivity_MembersInjector(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnDetailActivity> create(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    return new PurchaseReturnDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnDetailActivity instance) {
    // Calling get() here rather than in the constructor defers obtaining a presenter until an
    // activity is actually injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
