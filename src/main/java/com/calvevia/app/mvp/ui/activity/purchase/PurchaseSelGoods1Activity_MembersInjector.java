/*
 * Supplies a PurchaseSelGoods1Activity with its presenter: the injector keeps a Provider, and each
 * injectMembers call asks it for a PurchaseSelGoodsPresenter and passes it to the base-activity
 * injection routine.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSelGoods1Activity_MembersInjector implements MembersInjector<PurchaseSelGoods1Activity> {
  private final Provider<PurchaseSelGoodsPresenter> mPresenterProvider;

  public PurchaseSelGoods1Activity_MembersInjector(
      Provider<PurchaseSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseSelGoods1Activity> create(
      Provider<PurchaseSelGoodsPresenter> mPresenterProvider) {
    return new PurchaseSelGoods1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseSelGoods1Activity instance) {
    // get() runs on every call, so whether activities share one presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
