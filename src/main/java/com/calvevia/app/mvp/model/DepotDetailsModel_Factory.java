/*
 * Produces DepotDetailsModel instances on request. Calling get() forwards the held providers to
 * provideInstance, which calls the constructor with the repository manager, then injects Gson and
 * Application through DepotDetailsModel_MembersInjector. The static create and
 * newDepotDetailsModel helpers allow a factory or a bare model to be built without an instance of
 * this class.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotDetailsModel_Factory implements Factory<DepotDetailsModel> {
  /**
   * Held without being read at construction time; values are pulled only when get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DepotDetailsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DepotDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before either field is set, so mGson and mApplication are null during
    // construction.
    DepotDetailsModel instance = new DepotDetailsModel(repositoryManagerProvider.get());
    DepotDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DepotDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DepotDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Creates a factory only; no provider is queried until get() is called.
    return new DepotDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are still null, because no member injection
   * happens here.
   */
  public static DepotDetailsModel newDepotDetailsModel(IRepositoryManager repositoryManager) {
    return new DepotDetailsModel(repositoryManager);
  }
}
