/*
 * Returns the View from CheckModule's provideCheckView on every get(), throwing if it is null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckModule_ProvideCheckViewFactory implements Factory<CheckContract.View> {
  private final CheckModule module;

  public CheckModule_ProvideCheckViewFactory(CheckModule module) {
    this.module = module;
  }

  @Override
  public CheckContract.View get() {
    return provideInstance(module);
  }

  public static CheckContract.View provideInstance(CheckModule module) {
    return proxyProvideCheckView(module);
  }

  public static CheckModule_ProvideCheckViewFactory create(CheckModule module) {
    return new CheckModule_ProvideCheckViewFactory(module);
  }

  public static CheckContract.View proxyProvideCheckView(CheckModule instance) {
    // A null from provideCheckView is turned into NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCheckView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
