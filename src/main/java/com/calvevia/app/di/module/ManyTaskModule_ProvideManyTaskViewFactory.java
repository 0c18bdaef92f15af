/*
 * Exposes the ManyTaskContract.View held by a ManyTaskModule as a Dagger Factory; get(),
 * provideInstance and proxyProvideManyTaskView form one chain ending in a null check.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ManyTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManyTaskModule_ProvideManyTaskViewFactory implements Factory<ManyTaskContract.View> {
  private final ManyTaskModule module;

  public ManyTaskModule_ProvideManyTaskViewFactory(ManyTaskModule module) {
    this.module = module;
  }

  @Override
  public ManyTaskContract.View get() {
    return provideInstance(module);
  }

  public static ManyTaskContract.View provideInstance(ManyTaskModule module) {
    return proxyProvideManyTaskView(module);
  }

  public static ManyTaskModule_ProvideManyTaskViewFactory create(ManyTaskModule module) {
    return new ManyTaskModule_ProvideManyTaskViewFactory(module);
  }

  public static ManyTaskContract.View proxyProvideManyTaskView(ManyTaskModule instance) {
    // ManyTaskModule.provideManyTaskView returns its constructor argument, so passing null there
    // makes this line throw a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideManyTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
