/*
 * Supplies RegisteredContract.Model to Dagger. Each get() draws a RegisteredModel from the stored
 * provider, passes it to the module's provides method through proxyProvideRegisteredModel, and
 * returns it only if it is not null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.model.RegisteredModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisteredModule_ProvideRegisteredModelFactory implements Factory<RegisteredContract.Model> {
  private final RegisteredModule module;

  /**
   * A provider, so the model is fetched per get() instead of once at construction.
   */
  private final Provider<RegisteredModel> modelProvider;

  public RegisteredModule_ProvideRegisteredModelFactory(RegisteredModule module,
      Provider<RegisteredModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisteredContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RegisteredContract.Model provideInstance(RegisteredModule module,
      Provider<RegisteredModel> modelProvider) {
    // Reuse across calls depends on how the provider is bound.
    return proxyProvideRegisteredModel(module, modelProvider.get());
  }

  public static RegisteredModule_ProvideRegisteredModelFactory create(RegisteredModule module,
      Provider<RegisteredModel> modelProvider) {
    return new RegisteredModule_ProvideRegisteredModelFactory(module, modelProvider);
  }

  public static RegisteredContract.Model proxyProvideRegisteredModel(RegisteredModule instance,
      RegisteredModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRegisteredModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
