/*
 * Returns the FastContract.View held by a FastModule to a Dagger component. get reaches the static
 * proxy through provideInstance, and the proxy calls provideSqCartView and rejects null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.FastContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FastModule_ProvideSqCartViewFactory implements Factory<FastContract.View> {
  private final FastModule module;

  public FastModule_ProvideSqCartViewFactory(FastModule module) {
    this.module = module;
  }

  @Override
  public FastContract.View get() {
    return provideInstance(module);
  }

  public static FastContract.View provideInstance(FastModule module) {
    return proxyProvideSqCartView(module);
  }

  public static FastModule_ProvideSqCartViewFactory create(FastModule module) {
    return new FastModule_ProvideSqCartViewFactory(module);
  }

  /**
   * A FastModule built with a null view makes this throw NullPointerException on the first
   * request.
   */
  public static FastContract.View proxyProvideSqCartView(FastModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSqCartView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
