/*
 * Gives a Dagger component the HardwareContract.View stored in a HardwareModule. get passes
 * through provideInstance to the static proxy, which asks the module for the view and refuses
 * null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.HardwareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HardwareModule_ProvideHardwareViewFactory
    implements Factory<HardwareContract.View> {
  private final HardwareModule module;

  public HardwareModule_ProvideHardwareViewFactory(HardwareModule module) {
    this.module = module;
  }

  @Override
  public HardwareContract.View get() {
    return provideInstance(module);
  }

  public static HardwareContract.View provideInstance(HardwareModule module) {
    return proxyProvideHardwareView(module);
  }

  public static HardwareModule_ProvideHardwareViewFactory create(HardwareModule module) {
    return new HardwareModule_ProvideHardwareViewFactory(module);
  }

  /**
   * If the module was constructed with a null view, checkNotNull throws NullPointerException here
   * at the first request.
   */
  public static HardwareContract.View proxyProvideHardwareView(HardwareModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHardwareView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
