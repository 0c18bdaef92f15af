/*
 * Supplies the purchase-return task contract model. A PurchaseReturnTaskModel is fetched from the
 * provider and passed through PurchaseReturnTaskModule.providePurchaseReturnTaskModel, which
 * returns it unchanged as the interface. get() goes through the static provideInstance and then
 * proxyProvidePurchaseReturnTaskModel, where a null result is rejected.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
import com.calvevia.app.mvp.model.PurchaseReturnTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseReturnTaskModule_ProvidePurchaseReturnTaskModelFactory implements Factory<PurchaseReturnTaskContract.Model> {
  private final PurchaseReturnTaskModule module;

  private final Provider<PurchaseReturnTaskModel> modelProvider;

  /**
   * Only stores the references; a null module or provider is not noticed until get().
   */
  public PurchaseReturnTaskModule_ProvidePurchaseReturnTaskModelFactory(
      PurchaseReturnTaskModule module, Provider<PurchaseReturnTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseReturnTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PurchaseReturnTaskContract.Model provideInstance(PurchaseReturnTaskModule module,
      Provider<PurchaseReturnTaskModel> modelProvider) {
    // The provider is asked on every call, before the module runs, so a null provider fails here
    // and model reuse depends on that provider.
    return proxyProvidePurchaseReturnTaskModel(module, modelProvider.get());
  }

  public static PurchaseReturnTaskModule_ProvidePurchaseReturnTaskModelFactory create(
      PurchaseReturnTaskModule module, Provider<PurchaseReturnTaskModel> modelProvider) {
    // Equivalent to the constructor, letting callers build the factory without naming it directly.
    return new PurchaseReturnTaskModule_ProvidePurchaseReturnTaskModelFactory(module, modelProvider);
  }

  public static PurchaseReturnTaskContract.Model proxyProvidePurchaseReturnTaskModel(
      PurchaseReturnTaskModule instance, PurchaseReturnTaskModel model) {
    // A null from the module method turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePurchaseReturnTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
