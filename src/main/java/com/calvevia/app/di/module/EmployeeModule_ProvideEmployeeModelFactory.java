/*
 * Creates EmployeeContract.Model for a Dagger component. get goes through provideInstance, which
 * takes one EmployeeModel from the injected provider and passes it to the static proxy. The proxy
 * then calls the module's provide method and rejects null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.EmployeeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeModule_ProvideEmployeeModelFactory
    implements Factory<EmployeeContract.Model> {
  private final EmployeeModule module;

  private final Provider<EmployeeModel> modelProvider;

  public EmployeeModule_ProvideEmployeeModelFactory(
      EmployeeModule module, Provider<EmployeeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmployeeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EmployeeContract.Model provideInstance(
      EmployeeModule module, Provider<EmployeeModel> modelProvider) {
    // modelProvider.get is called once per request, so whether the model is shared depends on that
    // provider.
    return proxyProvideEmployeeModel(module, modelProvider.get());
  }

  public static EmployeeModule_ProvideEmployeeModelFactory create(
      EmployeeModule module, Provider<EmployeeModel> modelProvider) {
    return new EmployeeModule_ProvideEmployeeModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static EmployeeContract.Model proxyProvideEmployeeModel(
      EmployeeModule instance, EmployeeModel model) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
