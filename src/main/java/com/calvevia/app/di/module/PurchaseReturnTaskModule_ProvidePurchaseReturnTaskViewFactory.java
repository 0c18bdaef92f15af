/*
 * Supplies the PurchaseReturnTask view to Dagger's object graph: get() routes through the static
 * provideInstance into proxyProvidePurchaseReturnTaskView, which asks the stored module for its
 * view and rejects null. The static create is how a component builds this factory around one
 * module instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseReturnTaskModule_ProvidePurchaseReturnTaskViewFactory implements Factory<PurchaseReturnTaskContract.View> {
  private final PurchaseReturnTaskModule module;

  public PurchaseReturnTaskModule_ProvidePurchaseReturnTaskViewFactory(
      PurchaseReturnTaskModule module) {
    this.module = module;
  }

  @Override
  public PurchaseReturnTaskContract.View get() {
    return provideInstance(module);
  }

  public static PurchaseReturnTaskContract.View provideInstance(
      PurchaseReturnTaskModule module) {
    return proxyProvidePurchaseReturnTaskView(module);
  }

  public static PurchaseReturnTaskModule_ProvidePurchaseReturnTaskViewFactory create(
      PurchaseReturnTaskModule module) {
    return new PurchaseReturnTaskModule_ProvidePurchaseReturnTaskViewFactory(module);
  }

  public static PurchaseReturnTaskContract.View proxyProvidePurchaseReturnTaskView(
      PurchaseReturnTaskModule instance) {
    // A module constructed with a null view makes this throw NullPointerException on every get(),
    // since the provides method is not @Nullable.
    return Preconditions.checkNotNull(instance.providePurchaseReturnTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
