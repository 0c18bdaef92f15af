/*
 * Builds ManyTaskContract.Model for Dagger: get() delegates to provideInstance, which takes a
 * ManyTaskModel from the Provider and passes it to proxyProvideManyTaskModel. That method calls
 * ManyTaskModule.provideManyTaskModel and throws a NullPointerException if it returns null. The
 * factory itself keeps no model between calls.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ManyTaskContract;
import com.calvevia.app.mvp.model.ManyTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManyTaskModule_ProvideManyTaskModelFactory implements Factory<ManyTaskContract.Model> {
  private final ManyTaskModule module;

  /**
   * Consulted on every get(); repeat calls yield a fresh model unless this provider reuses one.
   */
  private final Provider<ManyTaskModel> modelProvider;

  public ManyTaskModule_ProvideManyTaskModelFactory(ManyTaskModule module,
      Provider<ManyTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ManyTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ManyTaskContract.Model provideInstance(ManyTaskModule module,
      Provider<ManyTaskModel> modelProvider) {
    // The provider runs before the module method, so a failure while building ManyTaskModel
    // surfaces here, before the module is touched.
    return proxyProvideManyTaskModel(module, modelProvider.get());
  }

  public static ManyTaskModule_ProvideManyTaskModelFactory create(ManyTaskModule module,
      Provider<ManyTaskModel> modelProvider) {
    return new ManyTaskModule_ProvideManyTaskModelFactory(module, modelProvider);
  }

  public static ManyTaskContract.Model proxyProvideManyTaskModel(ManyTaskModule instance,
      ManyTaskModel model) {
    return Preconditions.checkNotNull(instance.provideManyTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
