/*
 * Builds ClientCountModel objects for Dagger. get constructs the model from the repository manager
 * provider and then fills Gson and Application through ClientCountModel_MembersInjector. create
 * bundles the three providers into a factory, and newClientCountModel offers constructor injection
 * on its own.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientCountModel_Factory implements Factory<ClientCountModel> {
  /**
   * Feeds the constructor. The Gson and Application providers serve the field setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientCountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClientCountModel get() {
    // A new ClientCountModel is built on every call because the factory keeps no reference to
    // earlier ones.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClientCountModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must be constructed before its fields can be injected. Gson goes in before
    // Application.
    ClientCountModel instance = new ClientCountModel(repositoryManagerProvider.get());
    ClientCountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClientCountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClientCountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClientCountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The resulting model has null mGson and mApplication until something injects them.
   */
  public static ClientCountModel newClientCountModel(IRepositoryManager repositoryManager) {
    return new ClientCountModel(repositoryManager);
  }
}
