/*
 * Supplies the InventoryContract.View held by an InventoryModule to Dagger each time get() is
 * called, passing through the static provideInstance and proxyProvideInventoryView methods so
 * callers without a factory instance take the same path.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.InventoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryModule_ProvideInventoryViewFactory implements Factory<InventoryContract.View> {
  private final InventoryModule module;

  public InventoryModule_ProvideInventoryViewFactory(InventoryModule module) {
    this.module = module;
  }

  @Override
  public InventoryContract.View get() {
    return provideInstance(module);
  }

  public static InventoryContract.View provideInstance(InventoryModule module) {
    return proxyProvideInventoryView(module);
  }

  public static InventoryModule_ProvideInventoryViewFactory create(InventoryModule module) {
    return new InventoryModule_ProvideInventoryViewFactory(module);
  }

  public static InventoryContract.View proxyProvideInventoryView(InventoryModule instance) {
    // If provideInventoryView() returns null, this check throws a NullPointerException with the
    // message shown, so a missing view fails at injection time rather than later in a presenter.
    return Preconditions.checkNotNull(instance.provideInventoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
