/*
 * Supplies the payment contract model by fetching a PayMentModel from the provider and routing it
 * through PayMentModule.providePayMentModel, which returns it unchanged as the interface. get()
 * goes through the static provideInstance and then proxyProvidePayMentModel, where a null result
 * is rejected.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.model.PayMentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayMentModule_ProvidePayMentModelFactory implements Factory<PayMentContract.Model> {
  private final PayMentModule module;

  private final Provider<PayMentModel> modelProvider;

  public PayMentModule_ProvidePayMentModelFactory(PayMentModule module,
      Provider<PayMentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayMentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PayMentContract.Model provideInstance(PayMentModule module,
      Provider<PayMentModel> modelProvider) {
    // The provider is asked again on every call; reuse of one model depends on that provider.
    return proxyProvidePayMentModel(module, modelProvider.get());
  }

  public static PayMentModule_ProvidePayMentModelFactory create(PayMentModule module,
      Provider<PayMentModel> modelProvider) {
    // Stores the arguments only; a null module or provider is not noticed until get().
    return new PayMentModule_ProvidePayMentModelFactory(module, modelProvider);
  }

  public static PayMentContract.Model proxyProvidePayMentModel(PayMentModule instance,
      PayMentModel model) {
    return Preconditions.checkNotNull(instance.providePayMentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
