/*
 * Builds PurchaseReturnTaskModel for Dagger. Three providers are held, and each get() constructs
 * the model with the repository manager, then fills its Gson and Application fields through the
 * members injector's static setters. Because the constructor runs first, those fields are still
 * null while it runs.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory used by the component to make the model; it holds the providers and never caches a built
 * instance.
 */
public final class PurchaseReturnTaskModel_Factory implements Factory<PurchaseReturnTaskModel> {
  /**
   * Provides the constructor argument; the other two providers feed field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseReturnTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PurchaseReturnTaskModel get() {
    // Delegates to provideInstance, so each get() yields a new model; any reuse within the
    // activity scope must come from whoever calls get().
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PurchaseReturnTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are queried in a fixed order: repository manager for the constructor, then Gson,
    // then Application for the fields.
    PurchaseReturnTaskModel instance = new PurchaseReturnTaskModel(repositoryManagerProvider.get());
    PurchaseReturnTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PurchaseReturnTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static PurchaseReturnTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseReturnTaskModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the constructor alone, so mGson and mApplication stay null unless they
   * are injected afterwards.
   */
  public static PurchaseReturnTaskModel newPurchaseReturnTaskModel(
      IRepositoryManager repositoryManager) {
    return new PurchaseReturnTaskModel(repositoryManager);
  }
}
