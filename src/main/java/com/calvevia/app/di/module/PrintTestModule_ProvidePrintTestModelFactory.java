/*
 * Supplies the print-test contract model by fetching a PrintTestModel from the provider and
 * passing it through PrintTestModule.providePrintTestModel, which returns it unchanged as the
 * interface. get() goes through the static provideInstance and then proxyProvidePrintTestModel,
 * where a null result is rejected.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.model.PrintTestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintTestModule_ProvidePrintTestModelFactory implements Factory<PrintTestContract.Model> {
  private final PrintTestModule module;

  private final Provider<PrintTestModel> modelProvider;

  public PrintTestModule_ProvidePrintTestModelFactory(PrintTestModule module,
      Provider<PrintTestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PrintTestContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PrintTestContract.Model provideInstance(PrintTestModule module,
      Provider<PrintTestModel> modelProvider) {
    // The provider is resolved before the module is called, so a null provider fails here first;
    // no model is cached between calls.
    return proxyProvidePrintTestModel(module, modelProvider.get());
  }

  public static PrintTestModule_ProvidePrintTestModelFactory create(PrintTestModule module,
      Provider<PrintTestModel> modelProvider) {
    // Stores the arguments only; a null module or provider fails later, inside get().
    return new PrintTestModule_ProvidePrintTestModelFactory(module, modelProvider);
  }

  public static PrintTestContract.Model proxyProvidePrintTestModel(PrintTestModule instance,
      PrintTestModel model) {
    return Preconditions.checkNotNull(instance.providePrintTestModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
