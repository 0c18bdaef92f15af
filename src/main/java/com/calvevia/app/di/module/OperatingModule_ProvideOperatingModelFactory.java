/*
 * Supplies the operating contract model by fetching an OperatingModel from the provider and
 * passing it through OperatingModule.provideOperatingModel, which returns it unchanged as the
 * interface. get() goes through the static provideInstance and then proxyProvideOperatingModel,
 * where a null result is rejected.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.OperatingContract;
import com.calvevia.app.mvp.model.OperatingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperatingModule_ProvideOperatingModelFactory implements Factory<OperatingContract.Model> {
  private final OperatingModule module;

  private final Provider<OperatingModel> modelProvider;

  public OperatingModule_ProvideOperatingModelFactory(OperatingModule module,
      Provider<OperatingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OperatingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OperatingContract.Model provideInstance(OperatingModule module,
      Provider<OperatingModel> modelProvider) {
    // Each call resolves the provider anew; any sharing of the model depends on the provider
    // passed to the constructor.
    return proxyProvideOperatingModel(module, modelProvider.get());
  }

  public static OperatingModule_ProvideOperatingModelFactory create(OperatingModule module,
      Provider<OperatingModel> modelProvider) {
    // Only stores the arguments, so a null module or provider fails later, inside get().
    return new OperatingModule_ProvideOperatingModelFactory(module, modelProvider);
  }

  public static OperatingContract.Model proxyProvideOperatingModel(OperatingModule instance,
      OperatingModel model) {
    return Preconditions.checkNotNull(instance.provideOperatingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
