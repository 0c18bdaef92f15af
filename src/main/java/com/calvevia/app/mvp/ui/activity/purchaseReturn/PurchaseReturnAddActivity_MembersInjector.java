/*
 * Injects a PurchaseReturnTaskPresenter into a PurchaseReturnAddActivity. The injector's only
 * state is the provider it receives. Each injectMembers call takes one presenter from that
 * provider and hands it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnAddActivity_MembersInjector implements MembersInjector<PurchaseReturnAddActivity> {
  private final Provider<PurchaseReturnTaskPresenter> mPresenterProvider;

  public PurchaseReturnAddActivity_MembersInjector(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnAddActivity> create(
      Provider<PurchaseReturnTaskPresenter> mPresenterProvider) {
    return new PurchaseReturnAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnAddActivity instance) {
    // get() runs once per injection, so whether separate activities share a presenter depends on
    // the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
