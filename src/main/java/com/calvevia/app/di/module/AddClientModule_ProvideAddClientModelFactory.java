/*
 * Produces the AddClient Model when requested. get() obtains an AddClientModel from modelProvider,
 * hands it to the module's provide method and refuses a null result. Both static helpers carry out
 * those steps directly, so other code can build the Model without constructing this factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AddClientContract;
import com.calvevia.app.mvp.model.AddClientModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddClientModule_ProvideAddClientModelFactory implements Factory<AddClientContract.Model> {
  private final AddClientModule module;

  private final Provider<AddClientModel> modelProvider;

  public AddClientModule_ProvideAddClientModelFactory(AddClientModule module, Provider<AddClientModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddClientContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddClientContract.Model provideInstance(AddClientModule module, Provider<AddClientModel> modelProvider) {
    // Each call asks modelProvider afresh; this class stores no model between calls.
    return proxyProvideAddClientModel(module, modelProvider.get());
  }

  public static AddClientModule_ProvideAddClientModelFactory create(AddClientModule module, Provider<AddClientModel> modelProvider) {
    return new AddClientModule_ProvideAddClientModelFactory(module, modelProvider);
  }

  public static AddClientContract.Model proxyProvideAddClientModel(AddClientModule instance, AddClientModel model) {
    // If provideAddClientModel returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideAddClientModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
