/*
 * Supplies PurchaseTaskContract.Model to Dagger by pairing a module with a provider of the
 * concrete PurchaseTaskModel. Each get() fetches a model from that provider and routes it through
 * the module's provides method, then rejects a null result.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.PurchaseTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseTaskModule_ProvidePurchaseTaskModelFactory implements Factory<PurchaseTaskContract.Model> {
  private final PurchaseTaskModule module;

  /**
   * Held as a provider rather than an instance, so the model is requested only when get() runs.
   */
  private final Provider<PurchaseTaskModel> modelProvider;

  public PurchaseTaskModule_ProvidePurchaseTaskModelFactory(PurchaseTaskModule module,
      Provider<PurchaseTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PurchaseTaskContract.Model provideInstance(PurchaseTaskModule module,
      Provider<PurchaseTaskModel> modelProvider) {
    return proxyProvidePurchaseTaskModel(module, modelProvider.get());
  }

  public static PurchaseTaskModule_ProvidePurchaseTaskModelFactory create(
      PurchaseTaskModule module, Provider<PurchaseTaskModel> modelProvider) {
    return new PurchaseTaskModule_ProvidePurchaseTaskModelFactory(module, modelProvider);
  }

  public static PurchaseTaskContract.Model proxyProvidePurchaseTaskModel(
      PurchaseTaskModule instance, PurchaseTaskModel model) {
    // Throws NullPointerException with this message when the module's method returns null.
    return Preconditions.checkNotNull(instance.providePurchaseTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
