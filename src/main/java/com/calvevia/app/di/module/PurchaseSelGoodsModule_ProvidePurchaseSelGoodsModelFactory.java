/*
 * Supplies PurchaseSelGoodsContract.Model to Dagger: get() passes the stored module and model
 * provider to provideInstance, which pulls a PurchaseSelGoodsModel from the provider and hands it
 * to the module's provides method through proxyProvidePurchaseSelGoodsModel. The result is checked
 * against null before it is returned.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;
import com.calvevia.app.mvp.model.PurchaseSelGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseSelGoodsModule_ProvidePurchaseSelGoodsModelFactory implements Factory<PurchaseSelGoodsContract.Model> {
  private final PurchaseSelGoodsModule module;

  private final Provider<PurchaseSelGoodsModel> modelProvider;

  public PurchaseSelGoodsModule_ProvidePurchaseSelGoodsModelFactory(PurchaseSelGoodsModule module,
      Provider<PurchaseSelGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseSelGoodsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PurchaseSelGoodsContract.Model provideInstance(PurchaseSelGoodsModule module,
      Provider<PurchaseSelGoodsModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the model is shared or new depends on how
    // that provider is bound, not on this factory.
    return proxyProvidePurchaseSelGoodsModel(module, modelProvider.get());
  }

  public static PurchaseSelGoodsModule_ProvidePurchaseSelGoodsModelFactory create(
      PurchaseSelGoodsModule module, Provider<PurchaseSelGoodsModel> modelProvider) {
    return new PurchaseSelGoodsModule_ProvidePurchaseSelGoodsModelFactory(module, modelProvider);
  }

  public static PurchaseSelGoodsContract.Model proxyProvidePurchaseSelGoodsModel(
      PurchaseSelGoodsModule instance, PurchaseSelGoodsModel model) {
    // A null from the module's method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePurchaseSelGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
