/*
 * Supplies InventoryContract.Model to a Dagger component. On each get, provideInstance takes one
 * InventoryModel from the injected provider, and the static proxy passes it through the module's
 * provide method and checks the result against null. The factory holds only the module and the
 * provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.InventoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryModule_ProvideInventoryModelFactory
    implements Factory<InventoryContract.Model> {
  private final InventoryModule module;

  private final Provider<InventoryModel> modelProvider;

  public InventoryModule_ProvideInventoryModelFactory(
      InventoryModule module, Provider<InventoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InventoryContract.Model provideInstance(
      InventoryModule module, Provider<InventoryModel> modelProvider) {
    // modelProvider.get runs on every call, so this factory caches nothing and reuse is up to the
    // provider.
    return proxyProvideInventoryModel(module, modelProvider.get());
  }

  public static InventoryModule_ProvideInventoryModelFactory create(
      InventoryModule module, Provider<InventoryModel> modelProvider) {
    return new InventoryModule_ProvideInventoryModelFactory(module, modelProvider);
  }

  /**
   * A null return from the module method is turned into a NullPointerException with this message.
   */
  public static InventoryContract.Model proxyProvideInventoryModel(
      InventoryModule instance, InventoryModel model) {
    return Preconditions.checkNotNull(
        instance.provideInventoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
