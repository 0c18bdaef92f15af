/*
 * Produces MarketReturnTaskContract.Model for Dagger from a MarketReturnTaskModule and a Provider
 * of MarketReturnTaskModel. Each get() calls provideInstance, which fetches a model from the
 * provider and passes it to proxyProvideMarketReturnTaskModel; that method invokes the module's
 * provide method and throws a NullPointerException if the result is null. The static methods
 * repeat these steps for callers without a factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketReturnTaskContract;
import com.calvevia.app.mvp.model.MarketReturnTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketReturnTaskModule_ProvideMarketReturnTaskModelFactory implements Factory<MarketReturnTaskContract.Model> {
  private final MarketReturnTaskModule module;

  /**
   * Asked for a model on every get(), so this provider alone decides whether injections share one
   * instance.
   */
  private final Provider<MarketReturnTaskModel> modelProvider;

  public MarketReturnTaskModule_ProvideMarketReturnTaskModelFactory(
      MarketReturnTaskModule module, Provider<MarketReturnTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketReturnTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MarketReturnTaskContract.Model provideInstance(MarketReturnTaskModule module,
      Provider<MarketReturnTaskModel> modelProvider) {
    return proxyProvideMarketReturnTaskModel(module, modelProvider.get());
  }

  public static MarketReturnTaskModule_ProvideMarketReturnTaskModelFactory create(
      MarketReturnTaskModule module, Provider<MarketReturnTaskModel> modelProvider) {
    return new MarketReturnTaskModule_ProvideMarketReturnTaskModelFactory(module, modelProvider);
  }

  public static MarketReturnTaskContract.Model proxyProvideMarketReturnTaskModel(
      MarketReturnTaskModule instance, MarketReturnTaskModel model) {
    // A null from provideMarketReturnTaskModel throws a NullPointerException with this message
    // instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.provideMarketReturnTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
