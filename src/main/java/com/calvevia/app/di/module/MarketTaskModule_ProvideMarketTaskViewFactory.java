/*
 * Supplies the market-task contract view by asking MarketTaskModule for it. The constructor,
 * create and get all lead to proxyProvideMarketTaskView, and the factory's only state is the
 * module it was given.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketTaskModule_ProvideMarketTaskViewFactory implements Factory<MarketTaskContract.View> {
  private final MarketTaskModule module;

  public MarketTaskModule_ProvideMarketTaskViewFactory(MarketTaskModule module) {
    this.module = module;
  }

  @Override
  public MarketTaskContract.View get() {
    return provideInstance(module);
  }

  public static MarketTaskContract.View provideInstance(MarketTaskModule module) {
    return proxyProvideMarketTaskView(module);
  }

  public static MarketTaskModule_ProvideMarketTaskViewFactory create(MarketTaskModule module) {
    return new MarketTaskModule_ProvideMarketTaskViewFactory(module);
  }

  public static MarketTaskContract.View proxyProvideMarketTaskView(MarketTaskModule instance) {
    // If provideMarketTaskView returns null, this throws a NullPointerException on the request
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideMarketTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
