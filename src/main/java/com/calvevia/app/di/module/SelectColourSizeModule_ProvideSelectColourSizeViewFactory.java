/*
 * Supplies SelectColourSizeContract.View by reading it from a SelectColourSizeModule through
 * provideSelectColourSizeView. get, provideInstance and proxyProvideSelectColourSizeView form a
 * straight chain whose only state is the module passed in at construction.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.SelectColourSizeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectColourSizeModule_ProvideSelectColourSizeViewFactory implements Factory<SelectColourSizeContract.View> {
  private final SelectColourSizeModule module;

  public SelectColourSizeModule_ProvideSelectColourSizeViewFactory(SelectColourSizeModule module) {
    this.module = module;
  }

  @Override
  public SelectColourSizeContract.View get() {
    return provideInstance(module);
  }

  public static SelectColourSizeContract.View provideInstance(SelectColourSizeModule module) {
    return proxyProvideSelectColourSizeView(module);
  }

  public static SelectColourSizeModule_ProvideSelectColourSizeViewFactory create(
      SelectColourSizeModule module) {
    return new SelectColourSizeModule_ProvideSelectColourSizeViewFactory(module);
  }

  public static SelectColourSizeContract.View proxyProvideSelectColourSizeView(
      SelectColourSizeModule instance) {
    // A null from provideSelectColourSizeView is turned into a NullPointerException carrying this
    // message, so callers of get always receive a non-null view.
    return Preconditions.checkNotNull(instance.provideSelectColourSizeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
