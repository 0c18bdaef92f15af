/*
 * Supplies VipCentreContract.View by returning the view held by a VipCentreModule. get runs
 * provideInstance and then proxyProvideVipCentreView, and relies on a non-null module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.VipCentreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipCentreModule_ProvideVipCentreViewFactory
    implements Factory<VipCentreContract.View> {
  private final VipCentreModule module;

  public VipCentreModule_ProvideVipCentreViewFactory(VipCentreModule module) {
    this.module = module;
  }

  @Override
  public VipCentreContract.View get() {
    return provideInstance(module);
  }

  public static VipCentreContract.View provideInstance(VipCentreModule module) {
    return proxyProvideVipCentreView(module);
  }

  public static VipCentreModule_ProvideVipCentreViewFactory create(VipCentreModule module) {
    return new VipCentreModule_ProvideVipCentreViewFactory(module);
  }

  public static VipCentreContract.View proxyProvideVipCentreView(VipCentreModule instance) {
    // A null view stored in the VipCentreModule is rejected here with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideVipCentreView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
