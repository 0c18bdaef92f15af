/*
 * Hands the DepotDetailsContract.View stored in a DepotDetailsModule to a Dagger component. get
 * goes through provideInstance to the static proxy, which reads the module's view and fails fast
 * on null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepotDetailsModule_ProvideDepotDetailsViewFactory
    implements Factory<DepotDetailsContract.View> {
  private final DepotDetailsModule module;

  public DepotDetailsModule_ProvideDepotDetailsViewFactory(DepotDetailsModule module) {
    this.module = module;
  }

  @Override
  public DepotDetailsContract.View get() {
    return provideInstance(module);
  }

  public static DepotDetailsContract.View provideInstance(DepotDetailsModule module) {
    return proxyProvideDepotDetailsView(module);
  }

  public static DepotDetailsModule_ProvideDepotDetailsViewFactory create(
      DepotDetailsModule module) {
    return new DepotDetailsModule_ProvideDepotDetailsViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, checkNotNull throws NullPointerException here
   * on the first request.
   */
  public static DepotDetailsContract.View proxyProvideDepotDetailsView(
      DepotDetailsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepotDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
