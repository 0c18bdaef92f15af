/*
 * Builds a NewsDepotModel for Dagger. Each call to get constructs a fresh instance from the
 * repository manager, then assigns its Gson and Application fields through the static setters of
 * NewsDepotModel_MembersInjector. The three Provider fields are read only when get runs, so the
 * dependencies are resolved anew on every build rather than when the factory is created.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDepotModel_Factory implements Factory<NewsDepotModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsDepotModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsDepotModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewsDepotModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the field setters below need a live instance; the
    // repository manager is the only constructor argument.
    NewsDepotModel instance = new NewsDepotModel(repositoryManagerProvider.get());
    NewsDepotModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsDepotModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsDepotModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsDepotModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so this method does not set the Gson and Application fields and the
   * caller must assign them.
   */
  public static NewsDepotModel newNewsDepotModel(IRepositoryManager repositoryManager) {
    return new NewsDepotModel(repositoryManager);
  }
}
