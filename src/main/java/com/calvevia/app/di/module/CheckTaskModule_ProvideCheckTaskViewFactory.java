/*
 * Dagger factory producing the CheckTaskContract.View from a CheckTaskModule. get() delegates to
 * provideInstance, which delegates to proxyProvideCheckTaskView, where the result of the module's
 * provideCheckTaskView is null-checked. The factory keeps no cache, so each get() asks the module
 * again.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CheckTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckTaskModule_ProvideCheckTaskViewFactory implements Factory<CheckTaskContract.View> {
  private final CheckTaskModule module;

  public CheckTaskModule_ProvideCheckTaskViewFactory(CheckTaskModule module) {
    this.module = module;
  }

  @Override
  public CheckTaskContract.View get() {
    return provideInstance(module);
  }

  public static CheckTaskContract.View provideInstance(CheckTaskModule module) {
    return proxyProvideCheckTaskView(module);
  }

  public static CheckTaskModule_ProvideCheckTaskViewFactory create(CheckTaskModule module) {
    return new CheckTaskModule_ProvideCheckTaskViewFactory(module);
  }

  public static CheckTaskContract.View proxyProvideCheckTaskView(CheckTaskModule module) {
    // A null view throws a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCheckTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
