/*
 * Supplies FastContract.Model to a Dagger component. Each get runs provideInstance, which takes
 * one FastModel from the injected provider, and the static proxy passes it through
 * provideSqCartModel and checks that the result is not null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.FastModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastModule_ProvideSqCartModelFactory implements Factory<FastContract.Model> {
  private final FastModule module;

  private final Provider<FastModel> modelProvider;

  public FastModule_ProvideSqCartModelFactory(
      FastModule module, Provider<FastModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FastContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FastContract.Model provideInstance(
      FastModule module, Provider<FastModel> modelProvider) {
    // The provider is asked on every call, so model reuse is decided by modelProvider, not here.
    return proxyProvideSqCartModel(module, modelProvider.get());
  }

  public static FastModule_ProvideSqCartModelFactory create(
      FastModule module, Provider<FastModel> modelProvider) {
    return new FastModule_ProvideSqCartModelFactory(module, modelProvider);
  }

  /**
   * A null result from provideSqCartModel becomes a NullPointerException with this message.
   */
  public static FastContract.Model proxyProvideSqCartModel(FastModule instance, FastModel model) {
    return Preconditions.checkNotNull(
        instance.provideSqCartModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
