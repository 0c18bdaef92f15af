/*
 * Dagger factory that yields the ClientCountContract.View stored in a ClientCountModule. It routes
 * get() through provideInstance to proxyProvideClientCountView and keeps no cached copy of its
 * own.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientCountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientCountModule_ProvideClientCountViewFactory implements Factory<ClientCountContract.View> {
  private final ClientCountModule module;

  public ClientCountModule_ProvideClientCountViewFactory(ClientCountModule module) {
    this.module = module;
  }

  @Override
  public ClientCountContract.View get() {
    return provideInstance(module);
  }

  public static ClientCountContract.View provideInstance(ClientCountModule module) {
    return proxyProvideClientCountView(module);
  }

  public static ClientCountModule_ProvideClientCountViewFactory create(ClientCountModule module) {
    return new ClientCountModule_ProvideClientCountViewFactory(module);
  }

  public static ClientCountContract.View proxyProvideClientCountView(ClientCountModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below rather than injecting null.
    return Preconditions.checkNotNull(
        instance.provideClientCountView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
