/*
 * Supplies WarehousContract.View by returning the view stored in a WarehousModule. The chain runs
 * get, provideInstance, then proxyProvideWarehousView, and the module is its only state.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.WarehousContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WarehousModule_ProvideWarehousViewFactory
    implements Factory<WarehousContract.View> {
  private final WarehousModule module;

  public WarehousModule_ProvideWarehousViewFactory(WarehousModule module) {
    this.module = module;
  }

  @Override
  public WarehousContract.View get() {
    return provideInstance(module);
  }

  public static WarehousContract.View provideInstance(WarehousModule module) {
    return proxyProvideWarehousView(module);
  }

  public static WarehousModule_ProvideWarehousViewFactory create(WarehousModule module) {
    return new WarehousModule_ProvideWarehousViewFactory(module);
  }

  public static WarehousContract.View proxyProvideWarehousView(WarehousModule instance) {
    // A WarehousModule built with a null view fails here with a NullPointerException and this
    // message, never a null return.
    return Preconditions.checkNotNull(
        instance.provideWarehousView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
