/*
 * Supplies a PurchaseReturnSelGoods2Activity with a PurchaseReturnSelGoodsPresenter: the provider
 * is kept at construction, and each injectMembers call takes an instance from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseReturnSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnSelGoods2Activity_MembersInjector implements MembersInjector<PurchaseReturnSelGoods2Activity> {
  private final Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider;

  public PurchaseReturnSelGoods2Activity_MembersInjector(
      Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseReturnSelGoods2Activity> create(
      Provider<PurchaseReturnSelGoodsPresenter> mPresenterProvider) {
    return new PurchaseReturnSelGoods2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnSelGoods2Activity instance) {
    // get() is called on each injection, so whether injections share a presenter depends on the
    // provider given to create().
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
