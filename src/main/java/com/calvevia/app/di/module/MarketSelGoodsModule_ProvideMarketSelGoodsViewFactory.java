/*
 * Exposes the MarketSelGoodsContract.View held by a MarketSelGoodsModule as a Dagger Factory;
 * get() passes through provideInstance to proxyProvideMarketSelGoodsView, which reads the module's
 * view and checks it for null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketSelGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSelGoodsModule_ProvideMarketSelGoodsViewFactory implements Factory<MarketSelGoodsContract.View> {
  private final MarketSelGoodsModule module;

  public MarketSelGoodsModule_ProvideMarketSelGoodsViewFactory(MarketSelGoodsModule module) {
    this.module = module;
  }

  @Override
  public MarketSelGoodsContract.View get() {
    return provideInstance(module);
  }

  public static MarketSelGoodsContract.View provideInstance(MarketSelGoodsModule module) {
    return proxyProvideMarketSelGoodsView(module);
  }

  public static MarketSelGoodsModule_ProvideMarketSelGoodsViewFactory create(
      MarketSelGoodsModule module) {
    return new MarketSelGoodsModule_ProvideMarketSelGoodsViewFactory(module);
  }

  public static MarketSelGoodsContract.View proxyProvideMarketSelGoodsView(
      MarketSelGoodsModule instance) {
    // MarketSelGoodsModule returns the view given to its constructor, so a module built with null
    // throws a NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideMarketSelGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
