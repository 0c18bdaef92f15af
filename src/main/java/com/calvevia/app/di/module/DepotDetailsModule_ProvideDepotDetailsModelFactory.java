/*
 * Produces DepotDetailsContract.Model for a Dagger component by taking a DepotDetailsModel from
 * the injected provider and passing it through the module's provide method, which hands it back as
 * the interface type. get delegates to provideInstance, which calls the provider once and then the
 * static proxy, so each get call triggers exactly one modelProvider.get.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotDetailsContract;
import com.calvevia.app.mvp.model.DepotDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepotDetailsModule_ProvideDepotDetailsModelFactory
    implements Factory<DepotDetailsContract.Model> {
  private final DepotDetailsModule module;

  private final Provider<DepotDetailsModel> modelProvider;

  public DepotDetailsModule_ProvideDepotDetailsModelFactory(
      DepotDetailsModule module, Provider<DepotDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepotDetailsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * The provider is asked on every call, so whether callers share one model or get a fresh one
   * depends on how modelProvider was built.
   */
  public static DepotDetailsContract.Model provideInstance(
      DepotDetailsModule module, Provider<DepotDetailsModel> modelProvider) {
    return proxyProvideDepotDetailsModel(module, modelProvider.get());
  }

  public static DepotDetailsModule_ProvideDepotDetailsModelFactory create(
      DepotDetailsModule module, Provider<DepotDetailsModel> modelProvider) {
    return new DepotDetailsModule_ProvideDepotDetailsModelFactory(module, modelProvider);
  }

  /**
   * A null return from the module method is turned into a NullPointerException carrying this
   * message.
   */
  public static DepotDetailsContract.Model proxyProvideDepotDetailsModel(
      DepotDetailsModule instance, DepotDetailsModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepotDetailsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
