/*
 * Supplies ReconciliationContract.Model to Dagger. get() hands the stored module and provider to
 * provideInstance, which draws a ReconciliationModel from the provider and passes it to
 * proxyProvideReconciliationModel; that calls the module's provides method and checks the result
 * for null. create builds the factory from the same two inputs.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.ReconciliationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReconciliationModule_ProvideReconciliationModelFactory implements Factory<ReconciliationContract.Model> {
  private final ReconciliationModule module;

  private final Provider<ReconciliationModel> modelProvider;

  public ReconciliationModule_ProvideReconciliationModelFactory(ReconciliationModule module,
      Provider<ReconciliationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReconciliationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReconciliationContract.Model provideInstance(ReconciliationModule module,
      Provider<ReconciliationModel> modelProvider) {
    // The provider is asked on each call, so reuse of one model depends on that provider's
    // binding.
    return proxyProvideReconciliationModel(module, modelProvider.get());
  }

  public static ReconciliationModule_ProvideReconciliationModelFactory create(
      ReconciliationModule module, Provider<ReconciliationModel> modelProvider) {
    return new ReconciliationModule_ProvideReconciliationModelFactory(module, modelProvider);
  }

  public static ReconciliationContract.Model proxyProvideReconciliationModel(
      ReconciliationModule instance, ReconciliationModel model) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReconciliationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
