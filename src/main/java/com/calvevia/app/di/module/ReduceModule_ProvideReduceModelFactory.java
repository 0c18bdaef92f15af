/*
 * Supplies ReduceContract.Model to Dagger by taking a ReduceModel from its provider and passing it
 * through the module's provides method, then rejecting a null result; get() and the static
 * provideInstance share this path, and create builds the factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ReduceContract;
import com.calvevia.app.mvp.model.ReduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReduceModule_ProvideReduceModelFactory implements Factory<ReduceContract.Model> {
  private final ReduceModule module;

  private final Provider<ReduceModel> modelProvider;

  public ReduceModule_ProvideReduceModelFactory(ReduceModule module,
      Provider<ReduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReduceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReduceContract.Model provideInstance(ReduceModule module,
      Provider<ReduceModel> modelProvider) {
    // The provider is called on every get(); nothing is cached here.
    return proxyProvideReduceModel(module, modelProvider.get());
  }

  public static ReduceModule_ProvideReduceModelFactory create(ReduceModule module,
      Provider<ReduceModel> modelProvider) {
    return new ReduceModule_ProvideReduceModelFactory(module, modelProvider);
  }

  public static ReduceContract.Model proxyProvideReduceModel(ReduceModule instance,
      ReduceModel model) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReduceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
