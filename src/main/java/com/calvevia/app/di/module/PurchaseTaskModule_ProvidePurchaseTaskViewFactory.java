/*
 * Supplies PurchaseTaskContract.View to Dagger from a single held module: get() calls
 * provideInstance, which calls proxyProvidePurchaseTaskView, which reads the module's view; create
 * is the static way to build one.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.PurchaseTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseTaskModule_ProvidePurchaseTaskViewFactory implements Factory<PurchaseTaskContract.View> {
  private final PurchaseTaskModule module;

  public PurchaseTaskModule_ProvidePurchaseTaskViewFactory(PurchaseTaskModule module) {
    this.module = module;
  }

  @Override
  public PurchaseTaskContract.View get() {
    return provideInstance(module);
  }

  public static PurchaseTaskContract.View provideInstance(PurchaseTaskModule module) {
    return proxyProvidePurchaseTaskView(module);
  }

  public static PurchaseTaskModule_ProvidePurchaseTaskViewFactory create(
      PurchaseTaskModule module) {
    return new PurchaseTaskModule_ProvidePurchaseTaskViewFactory(module);
  }

  public static PurchaseTaskContract.View proxyProvidePurchaseTaskView(PurchaseTaskModule instance) {
    // The view is the one stored when the module was constructed; if that was null, every call
    // here throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePurchaseTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
