/*
 * Gives MarketReturnSelGoods2Activity its presenter. Like the SelGoods1 injector, it uses
 * MarketReturnSelGoodsPresenter: injectMembers takes one from the held provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the base activity's field. The
 * provider decides whether the two screens share an instance.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnSelGoods2Activity_MembersInjector implements MembersInjector<MarketReturnSelGoods2Activity> {
  private final Provider<MarketReturnSelGoodsPresenter> mPresenterProvider;

  public MarketReturnSelGoods2Activity_MembersInjector(
      Provider<MarketReturnSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnSelGoods2Activity> create(
      Provider<MarketReturnSelGoodsPresenter> mPresenterProvider) {
    return new MarketReturnSelGoods2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnSelGoods2Activity instance) {
    // get() runs on every injection, so each call to injectMembers asks the provider again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
