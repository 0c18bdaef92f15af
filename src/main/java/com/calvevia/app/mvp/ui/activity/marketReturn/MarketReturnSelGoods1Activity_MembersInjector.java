/*
 * Supplies MarketReturnSelGoods1Activity with its presenter. Each injectMembers call takes a
 * MarketReturnSelGoodsPresenter from the held provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which writes the base activity's presenter field.
 * Whether that presenter is new or shared is decided by the provider.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnSelGoods1Activity_MembersInjector implements MembersInjector<MarketReturnSelGoods1Activity> {
  private final Provider<MarketReturnSelGoodsPresenter> mPresenterProvider;

  public MarketReturnSelGoods1Activity_MembersInjector(
      Provider<MarketReturnSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnSelGoods1Activity> create(
      Provider<MarketReturnSelGoodsPresenter> mPresenterProvider) {
    return new MarketReturnSelGoods1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnSelGoods1Activity instance) {
    // The provider is queried on every call, so injecting twice fetches a presenter twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
