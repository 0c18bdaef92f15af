/*
 * Returns the view held by BookAddressModule, reading it on each get() and throwing if it is null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.BookAddressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookAddressModule_ProvideBookAddressViewFactory implements Factory<BookAddressContract.View> {
  private final BookAddressModule module;

  public BookAddressModule_ProvideBookAddressViewFactory(BookAddressModule module) {
    this.module = module;
  }

  @Override
  public BookAddressContract.View get() {
    return provideInstance(module);
  }

  public static BookAddressContract.View provideInstance(BookAddressModule module) {
    return proxyProvideBookAddressView(module);
  }

  public static BookAddressModule_ProvideBookAddressViewFactory create(BookAddressModule module) {
    return new BookAddressModule_ProvideBookAddressViewFactory(module);
  }

  public static BookAddressContract.View proxyProvideBookAddressView(BookAddressModule instance) {
    // The null check on the view happens only here, at request time; building the module with null
    // does not fail.
    return Preconditions.checkNotNull(
        instance.provideBookAddressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
