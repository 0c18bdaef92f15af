/*
 * Supplies CommodityModel instances to the dependency graph. Each get() constructs a new model
 * with the repository manager, then sets its Gson and Application fields through the members
 * injector. Field writes need the constructed instance, so construction always comes first.
 * newCommodityModel offers construction without field injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommodityModel_Factory implements Factory<CommodityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommodityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommodityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommodityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection of the repository manager happens first.
    CommodityModel instance = new CommodityModel(repositoryManagerProvider.get());
    // Gson and Application are drawn from their providers on every build, so sharing across models
    // depends on their scoping.
    CommodityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommodityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommodityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommodityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until something else sets them.
   */
  public static CommodityModel newCommodityModel(IRepositoryManager repositoryManager) {
    return new CommodityModel(repositoryManager);
  }
}
