/*
 * Each get() asks the Provider for a MIneModel, hands it to MIneModule.provideUserMIneModel and
 * returns the result as MIneContract.Model, throwing if it is null. The static provideInstance and
 * proxyProvideUserMIneModel repeat that path for callers holding only a module and a provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.MIneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MIneModule_ProvideUserMIneModelFactory implements Factory<MIneContract.Model> {
  private final MIneModule module;

  /**
   * Queried on every get(), so any reuse of a single model comes from this provider, not from the
   * factory.
   */
  private final Provider<MIneModel> modelProvider;

  public MIneModule_ProvideUserMIneModelFactory(MIneModule module,
      Provider<MIneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MIneContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MIneContract.Model provideInstance(MIneModule module,
      Provider<MIneModel> modelProvider) {
    return proxyProvideUserMIneModel(module, modelProvider.get());
  }

  public static MIneModule_ProvideUserMIneModelFactory create(MIneModule module,
      Provider<MIneModel> modelProvider) {
    return new MIneModule_ProvideUserMIneModelFactory(module, modelProvider);
  }

  public static MIneContract.Model proxyProvideUserMIneModel(MIneModule instance,
      MIneModel model) {
    // A null result throws a NullPointerException with the given message, naming the broken
    // non-nullable contract.
    return Preconditions.checkNotNull(instance.provideUserMIneModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
