/*
 * Supplies WarehousContract.Model by taking a WarehousModel from modelProvider and passing it
 * through WarehousModule.provideWarehousModel. get delegates to provideInstance and then
 * proxyProvideWarehousModel, with no caching.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.WarehousModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WarehousModule_ProvideWarehousModelFactory
    implements Factory<WarehousContract.Model> {
  private final WarehousModule module;

  private final Provider<WarehousModel> modelProvider;

  public WarehousModule_ProvideWarehousModelFactory(
      WarehousModule module, Provider<WarehousModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WarehousContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WarehousContract.Model provideInstance(
      WarehousModule module, Provider<WarehousModel> modelProvider) {
    // modelProvider.get runs on every call, so the factory itself never reuses a WarehousModel.
    return proxyProvideWarehousModel(module, modelProvider.get());
  }

  public static WarehousModule_ProvideWarehousModelFactory create(
      WarehousModule module, Provider<WarehousModel> modelProvider) {
    return new WarehousModule_ProvideWarehousModelFactory(module, modelProvider);
  }

  public static WarehousContract.Model proxyProvideWarehousModel(
      WarehousModule instance, WarehousModel model) {
    // provideWarehousModel returns the model unchanged, so this check throws its
    // NullPointerException only when modelProvider yielded null.
    return Preconditions.checkNotNull(
        instance.provideWarehousModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
