/*
 * Supplies PurchaseReturnSelGoodsModel to Dagger. provideInstance builds the model with the
 * repository manager from its provider, then sets the Gson and Application fields via
 * PurchaseReturnSelGoodsModel_MembersInjector. get only forwards its stored providers to
 * provideInstance, and create wraps the same three providers in a new factory. No instance is
 * cached, so every get returns a new model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseReturnSelGoodsModel_Factory implements Factory<PurchaseReturnSelGoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseReturnSelGoodsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurchaseReturnSelGoodsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PurchaseReturnSelGoodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters below need this object, so construction happens before either field is filled;
    // the constructor itself sees neither field set.
    PurchaseReturnSelGoodsModel instance = new PurchaseReturnSelGoodsModel(repositoryManagerProvider.get());
    PurchaseReturnSelGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurchaseReturnSelGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PurchaseReturnSelGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseReturnSelGoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields this method does not assign; callers that
   * need them must inject them separately.
   */
  public static PurchaseReturnSelGoodsModel newPurchaseReturnSelGoodsModel(
      IRepositoryManager repositoryManager) {
    return new PurchaseReturnSelGoodsModel(repositoryManager);
  }
}
