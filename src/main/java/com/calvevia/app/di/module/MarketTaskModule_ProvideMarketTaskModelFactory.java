/*
 * Supplies the market-task contract model to the dependency graph by taking a MarketTaskModel from
 * the given provider and passing it through MarketTaskModule.provideMarketTaskModel. get()
 * delegates to the static provideInstance, which resolves the provider and hands the model to
 * proxyProvideMarketTaskModel for the null check.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.MarketTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketTaskModule_ProvideMarketTaskModelFactory implements Factory<MarketTaskContract.Model> {
  private final MarketTaskModule module;

  private final Provider<MarketTaskModel> modelProvider;

  public MarketTaskModule_ProvideMarketTaskModelFactory(MarketTaskModule module,
      Provider<MarketTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MarketTaskContract.Model provideInstance(MarketTaskModule module,
      Provider<MarketTaskModel> modelProvider) {
    // Nothing is cached here: each call asks modelProvider again, so whether callers share one
    // model depends on that provider.
    return proxyProvideMarketTaskModel(module, modelProvider.get());
  }

  public static MarketTaskModule_ProvideMarketTaskModelFactory create(MarketTaskModule module,
      Provider<MarketTaskModel> modelProvider) {
    return new MarketTaskModule_ProvideMarketTaskModelFactory(module, modelProvider);
  }

  public static MarketTaskContract.Model proxyProvideMarketTaskModel(MarketTaskModule instance,
      MarketTaskModel model) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of flowing on to the presenter.
    return Preconditions.checkNotNull(instance.provideMarketTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
