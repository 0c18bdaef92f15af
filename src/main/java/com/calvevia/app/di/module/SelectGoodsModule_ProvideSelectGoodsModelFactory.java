/*
 * Supplies SelectGoodsContract.Model by taking a SelectGoodsModel from modelProvider and routing
 * it through SelectGoodsModule.provideSelectGoodsModel, which returns it unchanged. Each get call
 * runs provideInstance and then proxyProvideSelectGoodsModel, and the factory caches no result.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.SelectGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectGoodsModule_ProvideSelectGoodsModelFactory
    implements Factory<SelectGoodsContract.Model> {
  private final SelectGoodsModule module;

  private final Provider<SelectGoodsModel> modelProvider;

  public SelectGoodsModule_ProvideSelectGoodsModelFactory(
      SelectGoodsModule module, Provider<SelectGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectGoodsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectGoodsContract.Model provideInstance(
      SelectGoodsModule module, Provider<SelectGoodsModel> modelProvider) {
    // modelProvider.get is evaluated before the module is touched. A failing provider therefore
    // throws before provideSelectGoodsModel runs.
    return proxyProvideSelectGoodsModel(module, modelProvider.get());
  }

  public static SelectGoodsModule_ProvideSelectGoodsModelFactory create(
      SelectGoodsModule module, Provider<SelectGoodsModel> modelProvider) {
    return new SelectGoodsModule_ProvideSelectGoodsModelFactory(module, modelProvider);
  }

  public static SelectGoodsContract.Model proxyProvideSelectGoodsModel(
      SelectGoodsModule instance, SelectGoodsModel model) {
    // provideSelectGoodsModel returns its argument, so this check fails only when modelProvider
    // itself yielded null. It then throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSelectGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
