/*
 * Returns the view stored in ChangeLogModule, looked up on each get() and checked for null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ChangeLogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeLogModule_ProvideChangeLogViewFactory implements Factory<ChangeLogContract.View> {
  private final ChangeLogModule module;

  public ChangeLogModule_ProvideChangeLogViewFactory(ChangeLogModule module) {
    this.module = module;
  }

  @Override
  public ChangeLogContract.View get() {
    return provideInstance(module);
  }

  public static ChangeLogContract.View provideInstance(ChangeLogModule module) {
    return proxyProvideChangeLogView(module);
  }

  public static ChangeLogModule_ProvideChangeLogViewFactory create(ChangeLogModule module) {
    return new ChangeLogModule_ProvideChangeLogViewFactory(module);
  }

  public static ChangeLogContract.View proxyProvideChangeLogView(ChangeLogModule instance) {
    // Constructing the module with null succeeds; the failure appears here when the View is first
    // requested.
    return Preconditions.checkNotNull(
        instance.provideChangeLogView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
