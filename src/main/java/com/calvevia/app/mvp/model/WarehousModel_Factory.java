/*
 * Builds WarehousModel instances in two steps. The constructor first receives the repository
 * manager, and then the Gson and Application fields are written through
 * WarehousModel_MembersInjector. get delegates to provideInstance, so each call yields a new model
 * and pulls one value from each of the three providers.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehousModel_Factory implements Factory<WarehousModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WarehousModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WarehousModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WarehousModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be written, so construction comes first.
    WarehousModel instance = new WarehousModel(repositoryManagerProvider.get());
    WarehousModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WarehousModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; nothing is read from them until get runs.
   */
  public static WarehousModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WarehousModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor only, leaving mGson and mApplication null until something injects them.
   */
  public static WarehousModel newWarehousModel(IRepositoryManager repositoryManager) {
    return new WarehousModel(repositoryManager);
  }
}
