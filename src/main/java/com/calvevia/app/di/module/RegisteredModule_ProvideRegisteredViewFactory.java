/*
 * Supplies RegisteredContract.View to Dagger by reading the view from the one module it holds;
 * get() and provideInstance both end in proxyProvideRegisteredView.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.RegisteredContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisteredModule_ProvideRegisteredViewFactory implements Factory<RegisteredContract.View> {
  private final RegisteredModule module;

  public RegisteredModule_ProvideRegisteredViewFactory(RegisteredModule module) {
    this.module = module;
  }

  @Override
  public RegisteredContract.View get() {
    return provideInstance(module);
  }

  public static RegisteredContract.View provideInstance(RegisteredModule module) {
    return proxyProvideRegisteredView(module);
  }

  public static RegisteredModule_ProvideRegisteredViewFactory create(RegisteredModule module) {
    return new RegisteredModule_ProvideRegisteredViewFactory(module);
  }

  public static RegisteredContract.View proxyProvideRegisteredView(RegisteredModule instance) {
    // If the module was constructed with a null view, this throws NullPointerException with this
    // message on every call.
    return Preconditions.checkNotNull(instance.provideRegisteredView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
