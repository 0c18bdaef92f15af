/*
 * Supplies the purchase-return goods-selection contract model. A PurchaseReturnSelGoodsModel is
 * fetched from the provider and passed through
 * PurchaseReturnSelGoodsModule.providePurchaseReturnSelGoodsModel, which returns it unchanged as
 * the interface. get() goes through the static provideInstance and then
 * proxyProvidePurchaseReturnSelGoodsModel, where a null result is rejected.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.PurchaseReturnSelGoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsModelFactory implements Factory<PurchaseReturnSelGoodsContract.Model> {
  private final PurchaseReturnSelGoodsModule module;

  private final Provider<PurchaseReturnSelGoodsModel> modelProvider;

  /**
   * The constructor only stores the references, so neither argument is checked for null here.
   */
  public PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsModelFactory(
      PurchaseReturnSelGoodsModule module, Provider<PurchaseReturnSelGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseReturnSelGoodsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PurchaseReturnSelGoodsContract.Model provideInstance(
      PurchaseReturnSelGoodsModule module, Provider<PurchaseReturnSelGoodsModel> modelProvider) {
    // modelProvider.get() is evaluated as an argument before the module is called, and it runs on
    // every call, so any sharing of the model depends on that provider.
    return proxyProvidePurchaseReturnSelGoodsModel(module, modelProvider.get());
  }

  public static PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsModelFactory create(
      PurchaseReturnSelGoodsModule module, Provider<PurchaseReturnSelGoodsModel> modelProvider) {
    // Same as the constructor; a null module or provider is only noticed inside get().
    return new PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsModelFactory(module, modelProvider);
  }

  public static PurchaseReturnSelGoodsContract.Model proxyProvidePurchaseReturnSelGoodsModel(
      PurchaseReturnSelGoodsModule instance, PurchaseReturnSelGoodsModel model) {
    // A null result becomes a NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.providePurchaseReturnSelGoodsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
