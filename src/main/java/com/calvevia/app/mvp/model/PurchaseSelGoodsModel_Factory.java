/*
 * Builds PurchaseSelGoodsModel for Dagger. The model is constructed with the provided repository
 * manager, then its Gson and Application fields are set through the members injector's static
 * setters. Each get() makes a new instance.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers; it keeps no reference to the models it builds.
 */
public final class PurchaseSelGoodsModel_Factory implements Factory<PurchaseSelGoodsModel> {
  /**
   * The constructor dependency; the other two providers are used only for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseSelGoodsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurchaseSelGoodsModel get() {
    // Delegates to provideInstance, so repeated get() calls build separate models.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PurchaseSelGoodsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first, then Gson and then Application are injected, so neither field is
    // set while the constructor runs.
    PurchaseSelGoodsModel instance = new PurchaseSelGoodsModel(repositoryManagerProvider.get());
    PurchaseSelGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurchaseSelGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static helper that bundles the three providers into a factory.
   */
  public static PurchaseSelGoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseSelGoodsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that injects no fields, so mGson and mApplication remain null.
   */
  public static PurchaseSelGoodsModel newPurchaseSelGoodsModel(
      IRepositoryManager repositoryManager) {
    return new PurchaseSelGoodsModel(repositoryManager);
  }
}
