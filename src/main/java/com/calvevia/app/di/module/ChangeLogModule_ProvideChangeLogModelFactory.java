/*
 * Supplies the ChangeLog Model on request. get() obtains a ChangeLogModel from modelProvider,
 * routes it through the module's provide method and does not allow a null result. The static
 * helpers let other code take the same route without creating this factory, and create() builds a
 * new one.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.ChangeLogModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLogModule_ProvideChangeLogModelFactory implements Factory<ChangeLogContract.Model> {
  private final ChangeLogModule module;

  private final Provider<ChangeLogModel> modelProvider;

  public ChangeLogModule_ProvideChangeLogModelFactory(ChangeLogModule module, Provider<ChangeLogModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeLogContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangeLogContract.Model provideInstance(ChangeLogModule module, Provider<ChangeLogModel> modelProvider) {
    // modelProvider is queried on every call; this factory holds no model of its own.
    return proxyProvideChangeLogModel(module, modelProvider.get());
  }

  public static ChangeLogModule_ProvideChangeLogModelFactory create(ChangeLogModule module, Provider<ChangeLogModel> modelProvider) {
    return new ChangeLogModule_ProvideChangeLogModelFactory(module, modelProvider);
  }

  public static ChangeLogContract.Model proxyProvideChangeLogModel(ChangeLogModule instance, ChangeLogModel model) {
    // If provideChangeLogModel returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.provideChangeLogModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
