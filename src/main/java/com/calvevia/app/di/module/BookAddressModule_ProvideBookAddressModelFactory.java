/*
 * Provides the BookAddress Model. get() draws a BookAddressModel from modelProvider, passes it
 * through the module's provide method and fails if the outcome is null. provideInstance and the
 * proxy method expose the same path statically, and create() wraps a module and a provider into a
 * new factory.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.BookAddressContract;
import com.calvevia.app.mvp.model.BookAddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookAddressModule_ProvideBookAddressModelFactory implements Factory<BookAddressContract.Model> {
  private final BookAddressModule module;

  private final Provider<BookAddressModel> modelProvider;

  public BookAddressModule_ProvideBookAddressModelFactory(BookAddressModule module, Provider<BookAddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BookAddressContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BookAddressContract.Model provideInstance(BookAddressModule module, Provider<BookAddressModel> modelProvider) {
    // modelProvider.get() runs on every request, so this class itself never caches the model.
    return proxyProvideBookAddressModel(module, modelProvider.get());
  }

  public static BookAddressModule_ProvideBookAddressModelFactory create(BookAddressModule module, Provider<BookAddressModel> modelProvider) {
    return new BookAddressModule_ProvideBookAddressModelFactory(module, modelProvider);
  }

  public static BookAddressContract.Model proxyProvideBookAddressModel(BookAddressModule instance, BookAddressModel model) {
    // Throws NullPointerException with this message if the module's provide method yields null.
    return Preconditions.checkNotNull(
        instance.provideBookAddressModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
