/*
 * Supplies ReduceContract.View to Dagger by reading the view from the one module it holds, through
 * get(), provideInstance and proxyProvideReduceView in turn.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ReduceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReduceModule_ProvideReduceViewFactory implements Factory<ReduceContract.View> {
  private final ReduceModule module;

  public ReduceModule_ProvideReduceViewFactory(ReduceModule module) {
    this.module = module;
  }

  @Override
  public ReduceContract.View get() {
    return provideInstance(module);
  }

  public static ReduceContract.View provideInstance(ReduceModule module) {
    return proxyProvideReduceView(module);
  }

  public static ReduceModule_ProvideReduceViewFactory create(ReduceModule module) {
    return new ReduceModule_ProvideReduceViewFactory(module);
  }

  public static ReduceContract.View proxyProvideReduceView(ReduceModule instance) {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideReduceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
