/*
 * Turns a MarketReturnSelGoodsModule and a Provider of MarketReturnSelGoodsModel into a Factory of
 * MarketReturnSelGoodsContract.Model. On every get(), provideInstance asks the provider for a
 * model and passes it to proxyProvideMarketReturnSelGoodsModel, which calls the module's provide
 * method and throws a NullPointerException on a null result. The static methods let the same steps
 * run without creating a factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
import com.calvevia.app.mvp.model.MarketReturnSelGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsModelFactory implements Factory<MarketReturnSelGoodsContract.Model> {
  private final MarketReturnSelGoodsModule module;

  /**
   * Read afresh on each get(), so whether models are shared between injections depends entirely on
   * this provider.
   */
  private final Provider<MarketReturnSelGoodsModel> modelProvider;

  public MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsModelFactory(
      MarketReturnSelGoodsModule module, Provider<MarketReturnSelGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketReturnSelGoodsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MarketReturnSelGoodsContract.Model provideInstance(MarketReturnSelGoodsModule module,
      Provider<MarketReturnSelGoodsModel> modelProvider) {
    // The model is obtained first and then handed to the module; an exception from the provider
    // stops the call before the module method runs.
    return proxyProvideMarketReturnSelGoodsModel(module, modelProvider.get());
  }

  public static MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsModelFactory create(
      MarketReturnSelGoodsModule module, Provider<MarketReturnSelGoodsModel> modelProvider) {
    return new MarketReturnSelGoodsModule_ProvideMarketReturnSelGoodsModelFactory(module, modelProvider);
  }

  public static MarketReturnSelGoodsContract.Model proxyProvideMarketReturnSelGoodsModel(
      MarketReturnSelGoodsModule instance, MarketReturnSelGoodsModel model) {
    return Preconditions.checkNotNull(instance.provideMarketReturnSelGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
