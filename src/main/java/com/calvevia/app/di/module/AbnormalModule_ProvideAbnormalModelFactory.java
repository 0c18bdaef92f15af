/*
 * Supplies the Abnormal Model on demand. get() takes an AbnormalModel from modelProvider, passes
 * it through the module's provide method and rejects a null result. The static methods let the
 * same steps run without a factory instance, and create() is the usual way to build one.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.AbnormalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbnormalModule_ProvideAbnormalModelFactory implements Factory<AbnormalContract.Model> {
  private final AbnormalModule module;

  private final Provider<AbnormalModel> modelProvider;

  public AbnormalModule_ProvideAbnormalModelFactory(AbnormalModule module, Provider<AbnormalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AbnormalContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AbnormalContract.Model provideInstance(AbnormalModule module, Provider<AbnormalModel> modelProvider) {
    // modelProvider is asked again on every call, so reuse of one model depends on how that
    // provider was set up, not on this class.
    return proxyProvideAbnormalModel(module, modelProvider.get());
  }

  public static AbnormalModule_ProvideAbnormalModelFactory create(AbnormalModule module, Provider<AbnormalModel> modelProvider) {
    return new AbnormalModule_ProvideAbnormalModelFactory(module, modelProvider);
  }

  public static AbnormalContract.Model proxyProvideAbnormalModel(AbnormalModule instance, AbnormalModel model) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAbnormalModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
