/*
 * Supplies the operating contract view by returning the view that OperatingModule was constructed
 * with. get() and provideInstance both finish in proxyProvideOperatingView, and the module is the
 * factory's only state.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.OperatingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperatingModule_ProvideOperatingViewFactory implements Factory<OperatingContract.View> {
  private final OperatingModule module;

  public OperatingModule_ProvideOperatingViewFactory(OperatingModule module) {
    this.module = module;
  }

  @Override
  public OperatingContract.View get() {
    return provideInstance(module);
  }

  public static OperatingContract.View provideInstance(OperatingModule module) {
    return proxyProvideOperatingView(module);
  }

  public static OperatingModule_ProvideOperatingViewFactory create(OperatingModule module) {
    return new OperatingModule_ProvideOperatingViewFactory(module);
  }

  public static OperatingContract.View proxyProvideOperatingView(OperatingModule instance) {
    // A null view in the module makes this throw NullPointerException with the message below, on
    // the request.
    return Preconditions.checkNotNull(instance.provideOperatingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
