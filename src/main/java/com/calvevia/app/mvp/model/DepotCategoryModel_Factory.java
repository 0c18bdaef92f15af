/*
 * Builds a ready DepotCategoryModel for the dependency graph. get() passes the three stored
 * providers to provideInstance, which first constructs the model with a repository manager and
 * then sets its Gson and Application fields through the static setters of
 * DepotCategoryModel_MembersInjector. Construction must come first because field injection needs
 * an existing object.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotCategoryModel_Factory implements Factory<DepotCategoryModel> {
  /**
   * Each provider is queried again on every get(), so whether two models share a repository
   * manager, Gson or Application depends on how these providers are scoped.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotCategoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DepotCategoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DepotCategoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are set only after the constructor returns, so code in the DepotCategoryModel
    // constructor would still see mGson and mApplication as null.
    DepotCategoryModel instance = new DepotCategoryModel(repositoryManagerProvider.get());
    DepotCategoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DepotCategoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DepotCategoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DepotCategoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a model with only its constructor argument; the Gson and Application fields stay unset
   * until something injects them separately.
   */
  public static DepotCategoryModel newDepotCategoryModel(IRepositoryManager repositoryManager) {
    return new DepotCategoryModel(repositoryManager);
  }
}
