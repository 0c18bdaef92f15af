/*
 * Builds BookAddressModel in two stages: construct with the repository manager, then set Gson and
 * Application through BookAddressModel_MembersInjector. Each get() call resolves all three
 * providers again and yields a new instance, so any sharing of dependencies depends on how the
 * providers are scoped.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookAddressModel_Factory implements Factory<BookAddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookAddressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookAddressModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BookAddressModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The injected fields are null at construction time and receive values only on the next two
    // lines.
    BookAddressModel instance = new BookAddressModel(repositoryManagerProvider.get());
    BookAddressModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookAddressModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers for later; nothing is resolved until get().
   */
  public static BookAddressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookAddressModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication remain null.
   */
  public static BookAddressModel newBookAddressModel(IRepositoryManager repositoryManager) {
    return new BookAddressModel(repositoryManager);
  }
}
