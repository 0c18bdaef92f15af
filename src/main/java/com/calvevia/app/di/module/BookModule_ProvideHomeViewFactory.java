/*
 * Returns the view held by BookModule through provideHomeView, on every get(), throwing if it is
 * null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.BookContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookModule_ProvideHomeViewFactory implements Factory<BookContract.View> {
  private final BookModule module;

  public BookModule_ProvideHomeViewFactory(BookModule module) {
    this.module = module;
  }

  @Override
  public BookContract.View get() {
    return provideInstance(module);
  }

  public static BookContract.View provideInstance(BookModule module) {
    return proxyProvideHomeView(module);
  }

  public static BookModule_ProvideHomeViewFactory create(BookModule module) {
    return new BookModule_ProvideHomeViewFactory(module);
  }

  public static BookContract.View proxyProvideHomeView(BookModule instance) {
    // A null view surfaces here as NullPointerException, not when BookModule is constructed.
    return Preconditions.checkNotNull(
        instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
