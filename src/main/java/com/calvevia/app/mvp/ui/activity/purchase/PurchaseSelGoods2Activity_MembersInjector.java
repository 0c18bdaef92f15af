/*
 * Gives a PurchaseSelGoods2Activity its PurchaseSelGoodsPresenter: the Provider held here is
 * queried on each injectMembers call, and the result goes through the base-activity presenter
 * injection.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSelGoods2Activity_MembersInjector implements MembersInjector<PurchaseSelGoods2Activity> {
  private final Provider<PurchaseSelGoodsPresenter> mPresenterProvider;

  public PurchaseSelGoods2Activity_MembersInjector(
      Provider<PurchaseSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseSelGoods2Activity> create(
      Provider<PurchaseSelGoodsPresenter> mPresenterProvider) {
    return new PurchaseSelGoods2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseSelGoods2Activity instance) {
    // A fresh get() happens per call, so the provider's scope decides whether one presenter
    // instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
