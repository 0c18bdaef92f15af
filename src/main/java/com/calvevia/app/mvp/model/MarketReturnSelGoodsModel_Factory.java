/*
 * Creates MarketReturnSelGoodsModel instances. get delegates to provideInstance, which builds the
 * model with the repository manager and then injects Gson and Application through
 * MarketReturnSelGoodsModel_MembersInjector. create stores the three providers in a new factory,
 * and newMarketReturnSelGoodsModel returns a model with no fields injected.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketReturnSelGoodsModel_Factory implements Factory<MarketReturnSelGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketReturnSelGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarketReturnSelGoodsModel get() {
    // A new model is constructed on every call; reuse across calls is left to the caller.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MarketReturnSelGoodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection happens first; the two field assignments below complete the object,
    // and until then both fields are null.
    MarketReturnSelGoodsModel instance = new MarketReturnSelGoodsModel(repositoryManagerProvider.get());
    MarketReturnSelGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarketReturnSelGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarketReturnSelGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketReturnSelGoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model only. mGson and mApplication remain null unless injected separately.
   */
  public static MarketReturnSelGoodsModel newMarketReturnSelGoodsModel(
      IRepositoryManager repositoryManager) {
    return new MarketReturnSelGoodsModel(repositoryManager);
  }
}
