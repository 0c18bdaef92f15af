/*
 * Hands a MarketSelGoods2Activity its presenter. Each injectMembers call takes a
 * MarketSelGoodsPresenter from the provider and passes it to the base injector, which sets
 * mPresenter. It uses the same presenter type as MarketSelGoods1Activity's injector, and whether
 * the two share an instance depends on the provider's binding.
 */
package com.calvevia.app.mvp.ui.activity.market;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSelGoods2Activity_MembersInjector implements MembersInjector<MarketSelGoods2Activity> {
  private final Provider<MarketSelGoodsPresenter> mPresenterProvider;

  public MarketSelGoods2Activity_MembersInjector(Provider<MarketSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketSelGoods2Activity> create(
      Provider<MarketSelGoodsPresenter> mPresenterProvider) {
    return new MarketSelGoods2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketSelGoods2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
