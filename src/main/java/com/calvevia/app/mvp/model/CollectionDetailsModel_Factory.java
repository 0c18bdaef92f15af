/*
 * Supplies CollectionDetailsModel instances to the dependency graph. It keeps three providers, and
 * each get() builds a new model from the repository manager, then writes its Gson and Application
 * fields through the members injector's static setters. The fields can only be written once the
 * constructor has returned an instance, which fixes the order inside provideInstance.
 * newCollectionDetailsModel builds a model with the constructor alone.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDetailsModel_Factory implements Factory<CollectionDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectionDetailsModel get() {
    // Instance path and static path share provideInstance, so both perform the same three steps.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CollectionDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor receives only the repository manager; Gson and Application are not
    // constructor parameters.
    CollectionDetailsModel instance = new CollectionDetailsModel(repositoryManagerProvider.get());
    // Providers are asked on every build, so repeated get() calls may or may not share Gson and
    // Application depending on how those bindings are scoped.
    CollectionDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectionDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectionDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectionDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model's mGson and mApplication are still null.
   */
  public static CollectionDetailsModel newCollectionDetailsModel(
      IRepositoryManager repositoryManager) {
    return new CollectionDetailsModel(repositoryManager);
  }
}
