/*
 * Supplies a PurchaseReturnSelGoods1Activity with a PurchaseReturnSelGoodsPresenter: the provider
 * is kept at construction, and each injectMembers call takes an instance from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnSelGoods1Activity_MembersInjector implements MembersInjector<PurchaseReturnSelGoods1Activity> {
  private final Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider;

  public PurchaseReturnSelGoods1Activity_MembersInjector(
      Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnSelGoods1Activity> create(
      Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider) {
    return new PurchaseReturnSelGoods1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnSelGoods1Activity instance) {
    // A fresh get() runs on every injection, so sharing one presenter between injections depends
    // on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
