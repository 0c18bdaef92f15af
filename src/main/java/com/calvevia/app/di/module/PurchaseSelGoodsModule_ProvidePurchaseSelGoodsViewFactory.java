/*
 * Supplies PurchaseSelGoodsContract.View to Dagger by asking the one module it holds; get(),
 * provideInstance and proxyProvidePurchaseSelGoodsView form a single chain, and create wraps a
 * module in a new factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseSelGoodsModule_ProvidePurchaseSelGoodsViewFactory implements Factory<PurchaseSelGoodsContract.View> {
  private final PurchaseSelGoodsModule module;

  public PurchaseSelGoodsModule_ProvidePurchaseSelGoodsViewFactory(
      PurchaseSelGoodsModule module) {
    this.module = module;
  }

  @Override
  public PurchaseSelGoodsContract.View get() {
    return provideInstance(module);
  }

  public static PurchaseSelGoodsContract.View provideInstance(PurchaseSelGoodsModule module) {
    return proxyProvidePurchaseSelGoodsView(module);
  }

  public static PurchaseSelGoodsModule_ProvidePurchaseSelGoodsViewFactory create(
      PurchaseSelGoodsModule module) {
    return new PurchaseSelGoodsModule_ProvidePurchaseSelGoodsViewFactory(module);
  }

  public static PurchaseSelGoodsContract.View proxyProvidePurchaseSelGoodsView(
      PurchaseSelGoodsModule instance) {
    // The module returns the view given to its constructor, so a module built with a null view
    // makes this throw NullPointerException on every call.
    return Preconditions.checkNotNull(instance.providePurchaseSelGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
