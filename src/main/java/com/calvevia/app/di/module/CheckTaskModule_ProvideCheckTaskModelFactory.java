/*
 * Produces the CheckTask Model when requested. get() draws a CheckTaskModel from modelProvider,
 * passes it through the module's provide method and refuses null. provideInstance and the proxy
 * method expose this same path statically, and create() builds a factory from a module and a
 * provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.CheckTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckTaskModule_ProvideCheckTaskModelFactory implements Factory<CheckTaskContract.Model> {
  private final CheckTaskModule module;

  private final Provider<CheckTaskModel> modelProvider;

  public CheckTaskModule_ProvideCheckTaskModelFactory(CheckTaskModule module, Provider<CheckTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CheckTaskContract.Model provideInstance(CheckTaskModule module, Provider<CheckTaskModel> modelProvider) {
    // modelProvider is asked on every call, so this class caches nothing between requests.
    return proxyProvideCheckTaskModel(module, modelProvider.get());
  }

  public static CheckTaskModule_ProvideCheckTaskModelFactory create(CheckTaskModule module, Provider<CheckTaskModel> modelProvider) {
    return new CheckTaskModule_ProvideCheckTaskModelFactory(module, modelProvider);
  }

  public static CheckTaskContract.Model proxyProvideCheckTaskModel(CheckTaskModule instance, CheckTaskModel model) {
    // A null from provideCheckTaskModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCheckTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
