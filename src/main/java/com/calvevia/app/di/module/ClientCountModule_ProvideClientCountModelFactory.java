/*
 * Dagger factory for ClientCountContract.Model. get() pulls a ClientCountModel from modelProvider,
 * passes it through proxyProvideClientCountModel to the module's provideClientCountModel, and
 * null-checks the result. create() wraps one module and one provider, and the static methods let
 * generated component code run the same path without a factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientCountContract;
import com.calvevia.app.mvp.model.ClientCountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientCountModule_ProvideClientCountModelFactory implements Factory<ClientCountContract.Model> {
  private final ClientCountModule module;

  private final Provider<ClientCountModel> modelProvider;

  public ClientCountModule_ProvideClientCountModelFactory(
      ClientCountModule module, Provider<ClientCountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClientCountContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ClientCountContract.Model provideInstance(
      ClientCountModule module, Provider<ClientCountModel> modelProvider) {
    // The provider is asked on every call, so whether one ClientCountModel is reused depends on
    // the provider's scoping, not on this factory.
    return proxyProvideClientCountModel(module, modelProvider.get());
  }

  public static ClientCountModule_ProvideClientCountModelFactory create(
      ClientCountModule module, Provider<ClientCountModel> modelProvider) {
    return new ClientCountModule_ProvideClientCountModelFactory(module, modelProvider);
  }

  public static ClientCountContract.Model proxyProvideClientCountModel(
      ClientCountModule instance, ClientCountModel model) {
    return Preconditions.checkNotNull(
        instance.provideClientCountModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
