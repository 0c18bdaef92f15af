/*
 * Returns the MIneContract.View stored in a MIneModule whenever Dagger calls get(); the call
 * passes through provideInstance and proxyProvideUserMIneView, which rejects null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.MIneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MIneModule_ProvideUserMIneViewFactory implements Factory<MIneContract.View> {
  private final MIneModule module;

  public MIneModule_ProvideUserMIneViewFactory(MIneModule module) {
    this.module = module;
  }

  @Override
  public MIneContract.View get() {
    return provideInstance(module);
  }

  public static MIneContract.View provideInstance(MIneModule module) {
    return proxyProvideUserMIneView(module);
  }

  public static MIneModule_ProvideUserMIneViewFactory create(MIneModule module) {
    return new MIneModule_ProvideUserMIneViewFactory(module);
  }

  public static MIneContract.View proxyProvideUserMIneView(MIneModule instance) {
    // MIneModule.provideUserMIneView returns the constructor's view, so a module built with null
    // fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserMIneView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
