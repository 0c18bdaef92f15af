/*
 * Supplies ClientSalesModel instances to the dependency graph. Every get() constructs a fresh
 * model from the repository-manager provider, then fills its Gson and Application fields through
 * the static setters of the members injector. The model exists before the fields are set, so the
 * setters always have an instance to write into. newClientSalesModel gives a constructor-only path
 * with both injected fields left null.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientSalesModel_Factory implements Factory<ClientSalesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientSalesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClientSalesModel get() {
    // Delegates to the static method so that a factory instance and a caller holding the providers
    // build models the same way.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClientSalesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is the only constructor argument; the other two dependencies arrive
    // as field writes afterward.
    ClientSalesModel instance = new ClientSalesModel(repositoryManagerProvider.get());
    // Each provider is queried once per model, so one get() yields one Gson and one Application
    // for that instance.
    ClientSalesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClientSalesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClientSalesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClientSalesModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; a model made here has null mGson and mApplication until they are set
   * by other means.
   */
  public static ClientSalesModel newClientSalesModel(IRepositoryManager repositoryManager) {
    return new ClientSalesModel(repositoryManager);
  }
}
