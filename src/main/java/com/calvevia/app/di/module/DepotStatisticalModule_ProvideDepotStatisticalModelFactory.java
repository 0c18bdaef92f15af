/*
 * Supplies DepotStatisticalContract.Model to a Dagger component. On each get, provideInstance
 * pulls one DepotStatisticalModel from the injected provider, and the static proxy passes it to
 * the module's provide method and verifies the result is not null. The factory keeps only the
 * module and the provider and holds no model itself.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.DepotStatisticalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepotStatisticalModule_ProvideDepotStatisticalModelFactory
    implements Factory<DepotStatisticalContract.Model> {
  private final DepotStatisticalModule module;

  private final Provider<DepotStatisticalModel> modelProvider;

  public DepotStatisticalModule_ProvideDepotStatisticalModelFactory(
      DepotStatisticalModule module, Provider<DepotStatisticalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepotStatisticalContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DepotStatisticalContract.Model provideInstance(
      DepotStatisticalModule module, Provider<DepotStatisticalModel> modelProvider) {
    // Because the provider is consulted on every call, any sharing of the model comes from
    // modelProvider, not from this factory.
    return proxyProvideDepotStatisticalModel(module, modelProvider.get());
  }

  public static DepotStatisticalModule_ProvideDepotStatisticalModelFactory create(
      DepotStatisticalModule module, Provider<DepotStatisticalModel> modelProvider) {
    return new DepotStatisticalModule_ProvideDepotStatisticalModelFactory(module, modelProvider);
  }

  /**
   * Turns a null return from the module into a NullPointerException with the message below.
   */
  public static DepotStatisticalContract.Model proxyProvideDepotStatisticalModel(
      DepotStatisticalModule instance, DepotStatisticalModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepotStatisticalModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
