/*
 * Builds MarketTaskModel objects for Dagger. get() hands the three stored providers to
 * provideInstance, which constructs a new model with the repository manager and then sets mGson
 * and mApplication through MarketTaskModel_MembersInjector. The static create helper builds the
 * factory, and newMarketTaskModel returns a model without its field members.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTaskModel_Factory implements Factory<MarketTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarketTaskModel get() {
    // No instance is kept between calls; each get() builds a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the field setters below write into the instance it returns.
    MarketTaskModel instance = new MarketTaskModel(repositoryManagerProvider.get());
    MarketTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarketTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarketTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketTaskModel newMarketTaskModel(IRepositoryManager repositoryManager) {
    // Only the constructor runs here, so mGson and mApplication remain null.
    return new MarketTaskModel(repositoryManager);
  }
}
