/*
 * Supplies the purchase-return goods-selection contract view by returning the view that
 * PurchaseReturnSelGoodsModule was constructed with. The constructor, create, get and
 * provideInstance all lead to proxyProvidePurchaseReturnSelGoodsView, and the module is the
 * factory's only state.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsViewFactory implements Factory<PurchaseReturnSelGoodsContract.View> {
  private final PurchaseReturnSelGoodsModule module;

  public PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsViewFactory(
      PurchaseReturnSelGoodsModule module) {
    // Only stored here; a null module shows up as a NullPointerException when the view is first
    // requested.
    this.module = module;
  }

  @Override
  public PurchaseReturnSelGoodsContract.View get() {
    return provideInstance(module);
  }

  public static PurchaseReturnSelGoodsContract.View provideInstance(
      PurchaseReturnSelGoodsModule module) {
    return proxyProvidePurchaseReturnSelGoodsView(module);
  }

  public static PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsViewFactory create(
      PurchaseReturnSelGoodsModule module) {
    return new PurchaseReturnSelGoodsModule_ProvidePurchaseReturnSelGoodsViewFactory(module);
  }

  public static PurchaseReturnSelGoodsContract.View proxyProvidePurchaseReturnSelGoodsView(
      PurchaseReturnSelGoodsModule instance) {
    // If the module holds a null view, this throws NullPointerException with the message below
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.providePurchaseReturnSelGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
