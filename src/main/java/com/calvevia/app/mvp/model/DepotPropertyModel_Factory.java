/*
 * Supplies DepotPropertyModel instances. get() delegates to provideInstance with the stored
 * providers; that method constructs the model from a repository manager and then sets Gson and
 * Application using DepotPropertyModel_MembersInjector. The static helpers let callers build a
 * factory or a bare, uninjected model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepotPropertyModel_Factory implements Factory<DepotPropertyModel> {
  /**
   * No provider is read here; values are requested only inside provideInstance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotPropertyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DepotPropertyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DepotPropertyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model exists before its fields are injected, so its constructor must not depend on mGson
    // or mApplication.
    DepotPropertyModel instance = new DepotPropertyModel(repositoryManagerProvider.get());
    DepotPropertyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DepotPropertyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DepotPropertyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DepotPropertyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Yields a model without Gson or Application, because this path skips field injection.
   */
  public static DepotPropertyModel newDepotPropertyModel(IRepositoryManager repositoryManager) {
    return new DepotPropertyModel(repositoryManager);
  }
}
