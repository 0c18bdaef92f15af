/*
 * Gives Dagger the MarketReturnTaskContract.View held by a MarketReturnTaskModule; get() calls
 * provideInstance, which calls proxyProvideMarketReturnTaskView, which reads the module's view and
 * rejects null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketReturnTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketReturnTaskModule_ProvideMarketReturnTaskViewFactory implements Factory<MarketReturnTaskContract.View> {
  private final MarketReturnTaskModule module;

  public MarketReturnTaskModule_ProvideMarketReturnTaskViewFactory(MarketReturnTaskModule module) {
    this.module = module;
  }

  @Override
  public MarketReturnTaskContract.View get() {
    return provideInstance(module);
  }

  public static MarketReturnTaskContract.View provideInstance(MarketReturnTaskModule module) {
    return proxyProvideMarketReturnTaskView(module);
  }

  public static MarketReturnTaskModule_ProvideMarketReturnTaskViewFactory create(
      MarketReturnTaskModule module) {
    return new MarketReturnTaskModule_ProvideMarketReturnTaskViewFactory(module);
  }

  public static MarketReturnTaskContract.View proxyProvideMarketReturnTaskView(
      MarketReturnTaskModule instance) {
    // MarketReturnTaskModule hands back the view from its constructor, so constructing it with
    // null makes this check throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideMarketReturnTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
