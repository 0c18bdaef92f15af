/*
 * Gives a Dagger component the DepotStatisticalContract.View held by a DepotStatisticalModule. get
 * delegates to provideInstance, which calls the static proxy, and the proxy reads the module's
 * view and refuses null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepotStatisticalModule_ProvideDepotStatisticalViewFactory
    implements Factory<DepotStatisticalContract.View> {
  private final DepotStatisticalModule module;

  public DepotStatisticalModule_ProvideDepotStatisticalViewFactory(
      DepotStatisticalModule module) {
    this.module = module;
  }

  @Override
  public DepotStatisticalContract.View get() {
    return provideInstance(module);
  }

  public static DepotStatisticalContract.View provideInstance(DepotStatisticalModule module) {
    return proxyProvideDepotStatisticalView(module);
  }

  public static DepotStatisticalModule_ProvideDepotStatisticalViewFactory create(
      DepotStatisticalModule module) {
    return new DepotStatisticalModule_ProvideDepotStatisticalViewFactory(module);
  }

  /**
   * When the module was built with a null view, checkNotNull throws NullPointerException with this
   * message on the first request instead of returning null.
   */
  public static DepotStatisticalContract.View proxyProvideDepotStatisticalView(
      DepotStatisticalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepotStatisticalView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
