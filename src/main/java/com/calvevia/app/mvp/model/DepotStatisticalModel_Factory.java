/*
 * Creates DepotStatisticalModel objects for injection. get() runs provideInstance with the three
 * held providers: the model is built from the repository manager, and then its Gson and
 * Application fields are filled by DepotStatisticalModel_MembersInjector. create and
 * newDepotStatisticalModel expose the same steps statically.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotStatisticalModel_Factory implements Factory<DepotStatisticalModel> {
  /**
   * The providers are kept for the factory's lifetime and read again on each get(), never cached
   * here.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotStatisticalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DepotStatisticalModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DepotStatisticalModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so mGson and mApplication are still null while the
    // constructor runs.
    DepotStatisticalModel instance = new DepotStatisticalModel(repositoryManagerProvider.get());
    DepotStatisticalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DepotStatisticalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DepotStatisticalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DepotStatisticalModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model's Gson and Application fields remain unset.
   */
  public static DepotStatisticalModel newDepotStatisticalModel(IRepositoryManager repositoryManager
  ) {
    return new DepotStatisticalModel(repositoryManager);
  }
}
