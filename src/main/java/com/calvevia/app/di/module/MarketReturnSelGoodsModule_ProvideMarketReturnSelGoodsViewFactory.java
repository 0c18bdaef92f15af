/*
 * Lets Dagger obtain the MarketReturnSelGoodsContract.View stored in a MarketReturnSelGoodsModule:
 * each get() runs provideInstance, which calls proxyProvideMarketReturnSelGoodsView, which in turn
 * calls the module's provide method and checks the result for null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsViewFactory implements Factory<MarketReturnSelGoodsContract.View> {
  private final MarketReturnSelGoodsModule module;

  public MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsViewFactory(
      MarketReturnSelGoodsModule module) {
    this.module = module;
  }

  @Override
  public MarketReturnSelGoodsContract.View get() {
    return provideInstance(module);
  }

  public static MarketReturnSelGoodsContract.View provideInstance(MarketReturnSelGoodsModule module) {
    return proxyProvideMarketReturnSelGoodsView(module);
  }

  public static MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsViewFactory create(
      MarketReturnSelGoodsModule module) {
    return new MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsViewFactory(module);
  }

  public static MarketReturnSelGoodsContract.View proxyProvideMarketReturnSelGoodsView(
      MarketReturnSelGoodsModule instance) {
    // The module returns its constructor argument unchanged, so a null view passed to
    // MarketReturnSelGoodsModule throws a NullPointerException here with this message instead of
    // reaching a presenter.
    return Preconditions.checkNotNull(instance.provideMarketReturnSelGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
