/*
 * Builds MarketReturnTaskModel objects for Dagger. The constructor stores three providers, and
 * each get() call runs provideInstance. That method constructs a new model from the repository
 * manager, then sets its Gson and Application fields through
 * MarketReturnTaskModel_MembersInjector. The static create helper builds the factory itself, and
 * newMarketReturnTaskModel builds a bare model without field injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketReturnTaskModel_Factory implements Factory<MarketReturnTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketReturnTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarketReturnTaskModel get() {
    // No instance is cached here: every call goes through the constructor in provideInstance, so
    // two get() calls return two distinct models.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketReturnTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection runs before field injection, so mGson and mApplication stay null until
    // the two setter calls below have run.
    MarketReturnTaskModel instance = new MarketReturnTaskModel(repositoryManagerProvider.get());
    MarketReturnTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarketReturnTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarketReturnTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketReturnTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketReturnTaskModel newMarketReturnTaskModel(
      IRepositoryManager repositoryManager) {
    // The result has only the repository manager set; its mGson and mApplication fields stay null
    // unless the caller fills them, for example with the members injector.
    return new MarketReturnTaskModel(repositoryManager);
  }
}
