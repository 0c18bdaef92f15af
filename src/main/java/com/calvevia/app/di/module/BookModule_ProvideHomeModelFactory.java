/*
 * Builds the Book Model when requested. get() takes a BookModel from modelProvider, runs it
 * through the module's provideHomeModel and rejects null. The static methods repeat this without
 * needing a factory instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.BookModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvideHomeModelFactory implements Factory<BookContract.Model> {
  private final BookModule module;

  private final Provider<BookModel> modelProvider;

  public BookModule_ProvideHomeModelFactory(BookModule module, Provider<BookModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BookContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BookContract.Model provideInstance(BookModule module, Provider<BookModel> modelProvider) {
    // A new request goes to modelProvider on each call; sharing one model depends on that
    // provider.
    return proxyProvideHomeModel(module, modelProvider.get());
  }

  public static BookModule_ProvideHomeModelFactory create(BookModule module, Provider<BookModel> modelProvider) {
    return new BookModule_ProvideHomeModelFactory(module, modelProvider);
  }

  public static BookContract.Model proxyProvideHomeModel(BookModule instance, BookModel model) {
    // A null from provideHomeModel leads to NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
