/*
 * Produces AddClientModel objects: the constructor takes the repository manager, and then
 * AddClientModel_MembersInjector fills the Gson and Application fields. Every get() queries the
 * three providers again and constructs a fresh model, so any sharing of dependencies comes only
 * from the providers.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddClientModel_Factory implements Factory<AddClientModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddClientModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddClientModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddClientModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection happens after this line, so mGson and mApplication are still null while the
    // constructor runs.
    AddClientModel instance = new AddClientModel(repositoryManagerProvider.get());
    AddClientModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddClientModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; resolution waits for get().
   */
  public static AddClientModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddClientModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication.
   */
  public static AddClientModel newAddClientModel(IRepositoryManager repositoryManager) {
    return new AddClientModel(repositoryManager);
  }
}
