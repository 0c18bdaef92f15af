/*
 * Supplies SalesContract.Model to Dagger: get() and the static provideInstance draw a SalesModel
 * from the stored provider, pass it through the module's provides method, and return it once it is
 * checked for null; create builds the factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.SalesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesModule_ProvideSalesModelFactory implements Factory<SalesContract.Model> {
  private final SalesModule module;

  private final Provider<SalesModel> modelProvider;

  public SalesModule_ProvideSalesModelFactory(SalesModule module,
      Provider<SalesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SalesContract.Model provideInstance(SalesModule module,
      Provider<SalesModel> modelProvider) {
    // The provider is called on each get(), so this factory caches nothing.
    return proxyProvideSalesModel(module, modelProvider.get());
  }

  public static SalesModule_ProvideSalesModelFactory create(SalesModule module,
      Provider<SalesModel> modelProvider) {
    return new SalesModule_ProvideSalesModelFactory(module, modelProvider);
  }

  public static SalesContract.Model proxyProvideSalesModel(SalesModule instance,
      SalesModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSalesModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
