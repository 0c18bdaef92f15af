/*
 * Supplies SalesContract.View to Dagger from the one module it holds, passing each get() through
 * provideInstance to proxyProvideSalesView.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SalesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesModule_ProvideSalesViewFactory implements Factory<SalesContract.View> {
  private final SalesModule module;

  public SalesModule_ProvideSalesViewFactory(SalesModule module) {
    this.module = module;
  }

  @Override
  public SalesContract.View get() {
    return provideInstance(module);
  }

  public static SalesContract.View provideInstance(SalesModule module) {
    return proxyProvideSalesView(module);
  }

  public static SalesModule_ProvideSalesViewFactory create(SalesModule module) {
    return new SalesModule_ProvideSalesViewFactory(module);
  }

  public static SalesContract.View proxyProvideSalesView(SalesModule instance) {
    // A module built with a null view makes this throw NullPointerException on every call.
    return Preconditions.checkNotNull(instance.provideSalesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
