/*
 * Supplies MarketSelGoodsContract.Model to Dagger: each get() runs provideInstance, which takes a
 * MarketSelGoodsModel from the Provider and passes it to proxyProvideMarketSelGoodsModel. That
 * method calls the module's provide method and throws a NullPointerException if it returns null.
 * The static methods allow the same path without a factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketSelGoodsContract;
import com.calvevia.app.mvp.model.MarketSelGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketSelGoodsModule_ProvideMarketSelGoodsModelFactory implements Factory<MarketSelGoodsContract.Model> {
  private final MarketSelGoodsModule module;

  /**
   * Called on every get(), so repeated injections share a model only if this provider reuses one.
   */
  private final Provider<MarketSelGoodsModel> modelProvider;

  public MarketSelGoodsModule_ProvideMarketSelGoodsModelFactory(MarketSelGoodsModule module,
      Provider<MarketSelGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketSelGoodsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MarketSelGoodsContract.Model provideInstance(MarketSelGoodsModule module,
      Provider<MarketSelGoodsModel> modelProvider) {
    // The provider is called before the module method, so an error while building
    // MarketSelGoodsModel surfaces here.
    return proxyProvideMarketSelGoodsModel(module, modelProvider.get());
  }

  public static MarketSelGoodsModule_ProvideMarketSelGoodsModelFactory create(
      MarketSelGoodsModule module, Provider<MarketSelGoodsModel> modelProvider) {
    return new MarketSelGoodsModule_ProvideMarketSelGoodsModelFactory(module, modelProvider);
  }

  public static MarketSelGoodsContract.Model proxyProvideMarketSelGoodsModel(
      MarketSelGoodsModule instance, MarketSelGoodsModel model) {
    return Preconditions.checkNotNull(instance.provideMarketSelGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
