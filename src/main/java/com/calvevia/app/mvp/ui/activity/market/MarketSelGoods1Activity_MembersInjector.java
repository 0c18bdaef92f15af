/*
 * Injects a MarketSelGoods1Activity by fetching a MarketSelGoodsPresenter from the stored provider
 * and passing it to the base activity injector, which assigns mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.market;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketSelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSelGoods1Activity_MembersInjector implements MembersInjector<MarketSelGoods1Activity> {
  private final Provider<MarketSelGoodsPresenter> mPresenterProvider;

  public MarketSelGoods1Activity_MembersInjector(Provider<MarketSelGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MarketSelGoods1Activity> create(
      Provider<MarketSelGoodsPresenter> mPresenterProvider) {
    return new MarketSelGoods1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketSelGoods1Activity instance) {
    // get runs on every call, so injecting twice can yield two different presenters unless the
    // provider's binding is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
