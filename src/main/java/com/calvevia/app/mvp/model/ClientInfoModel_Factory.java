/*
 * Supplies ClientInfoModel instances to the dependency graph. It holds three providers, and each
 * get() builds a new model from the repository manager, then sets the Gson and Application fields
 * through the members injector. The constructor must run before field injection, because the
 * setters write into the instance it returns. newClientInfoModel skips field injection entirely.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientInfoModel_Factory implements Factory<ClientInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClientInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClientInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first; the two setter calls below need this instance.
    ClientInfoModel instance = new ClientInfoModel(repositoryManagerProvider.get());
    // Each call asks the providers again, so whether Gson and Application are shared or fresh
    // depends on how those providers are scoped, not on this class.
    ClientInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClientInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClientInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClientInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with only the repository manager, leaving mGson and mApplication null unless
   * set later.
   */
  public static ClientInfoModel newClientInfoModel(IRepositoryManager repositoryManager) {
    return new ClientInfoModel(repositoryManager);
  }
}
