/*
 * Gives back the view stored in AddClientModule, fetched on every get() and checked for null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AddClientContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddClientModule_ProvideAddClientViewFactory implements Factory<AddClientContract.View> {
  private final AddClientModule module;

  public AddClientModule_ProvideAddClientViewFactory(AddClientModule module) {
    this.module = module;
  }

  @Override
  public AddClientContract.View get() {
    return provideInstance(module);
  }

  public static AddClientContract.View provideInstance(AddClientModule module) {
    return proxyProvideAddClientView(module);
  }

  public static AddClientModule_ProvideAddClientViewFactory create(AddClientModule module) {
    return new AddClientModule_ProvideAddClientViewFactory(module);
  }

  public static AddClientContract.View proxyProvideAddClientView(AddClientModule instance) {
    // A null view is not caught when the module is built; it fails here with NullPointerException
    // on the first View request.
    return Preconditions.checkNotNull(
        instance.provideAddClientView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
