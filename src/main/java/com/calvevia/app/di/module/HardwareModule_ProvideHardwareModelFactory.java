/*
 * Produces HardwareContract.Model for a Dagger component. get calls provideInstance, which pulls
 * one HardwareModel from the injected provider and hands it to the static proxy. The proxy runs
 * the module's provide method and throws if that returns null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.HardwareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HardwareModule_ProvideHardwareModelFactory
    implements Factory<HardwareContract.Model> {
  private final HardwareModule module;

  private final Provider<HardwareModel> modelProvider;

  public HardwareModule_ProvideHardwareModelFactory(
      HardwareModule module, Provider<HardwareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HardwareContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HardwareContract.Model provideInstance(
      HardwareModule module, Provider<HardwareModel> modelProvider) {
    // Each request calls modelProvider.get anew, so any sharing of the model depends on that
    // provider.
    return proxyProvideHardwareModel(module, modelProvider.get());
  }

  public static HardwareModule_ProvideHardwareModelFactory create(
      HardwareModule module, Provider<HardwareModel> modelProvider) {
    return new HardwareModule_ProvideHardwareModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException carrying this message when the module yields null.
   */
  public static HardwareContract.Model proxyProvideHardwareModel(
      HardwareModule instance, HardwareModel model) {
    return Preconditions.checkNotNull(
        instance.provideHardwareModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
