/*
 * Provides the Check Model. get() takes a CheckModel from modelProvider, passes it to the module's
 * provideCheckModel and rejects a null result. The static methods perform the same steps for
 * callers with no factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.CheckModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckModule_ProvideCheckModelFactory implements Factory<CheckContract.Model> {
  private final CheckModule module;

  private final Provider<CheckModel> modelProvider;

  public CheckModule_ProvideCheckModelFactory(CheckModule module, Provider<CheckModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CheckContract.Model provideInstance(CheckModule module, Provider<CheckModel> modelProvider) {
    // Each call fetches from modelProvider again, so any reuse of the model depends on that
    // provider.
    return proxyProvideCheckModel(module, modelProvider.get());
  }

  public static CheckModule_ProvideCheckModelFactory create(CheckModule module, Provider<CheckModel> modelProvider) {
    return new CheckModule_ProvideCheckModelFactory(module, modelProvider);
  }

  public static CheckContract.Model proxyProvideCheckModel(CheckModule instance, CheckModel model) {
    // Throws NullPointerException with this message if provideCheckModel returns null.
    return Preconditions.checkNotNull(
        instance.provideCheckModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
