/*
 * Returns the DepotPropertyContract.View kept by a DepotPropertyModule when a Dagger component
 * asks. get passes through provideInstance to the static proxy, which calls the module and rejects
 * null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotPropertyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepotPropertyModule_ProvideDepotPropertyViewFactory
    implements Factory<DepotPropertyContract.View> {
  private final DepotPropertyModule module;

  public DepotPropertyModule_ProvideDepotPropertyViewFactory(DepotPropertyModule module) {
    this.module = module;
  }

  @Override
  public DepotPropertyContract.View get() {
    return provideInstance(module);
  }

  public static DepotPropertyContract.View provideInstance(DepotPropertyModule module) {
    return proxyProvideDepotPropertyView(module);
  }

  public static DepotPropertyModule_ProvideDepotPropertyViewFactory create(
      DepotPropertyModule module) {
    return new DepotPropertyModule_ProvideDepotPropertyViewFactory(module);
  }

  /**
   * A module created with a null view makes checkNotNull throw NullPointerException here when the
   * view is first requested.
   */
  public static DepotPropertyContract.View proxyProvideDepotPropertyView(
      DepotPropertyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepotPropertyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
