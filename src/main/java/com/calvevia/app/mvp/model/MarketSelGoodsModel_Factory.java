/*
 * Builds MarketSelGoodsModel objects for Dagger. Each get() call passes the three stored providers
 * to provideInstance, which constructs a new model with the repository manager and then sets mGson
 * and mApplication through MarketSelGoodsModel_MembersInjector. The static create helper builds
 * the factory, and newMarketSelGoodsModel builds a model without its field members.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSelGoodsModel_Factory implements Factory<MarketSelGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketSelGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarketSelGoodsModel get() {
    // Nothing is cached at this level, so every call asks each provider once and returns a new
    // model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketSelGoodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the field setters, since the setters need an existing
    // instance.
    MarketSelGoodsModel instance = new MarketSelGoodsModel(repositoryManagerProvider.get());
    MarketSelGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarketSelGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarketSelGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketSelGoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketSelGoodsModel newMarketSelGoodsModel(IRepositoryManager repositoryManager) {
    // Only the repository manager is set; mGson and mApplication stay null until something injects
    // them.
    return new MarketSelGoodsModel(repositoryManager);
  }
}
