/*
 * Creates FastModel instances in two steps: the constructor gets the repository manager, then the
 * Gson and Application fields are set through FastModel_MembersInjector's static setters. The
 * three providers are kept from construction, and get queries each one again on every call, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastModel_Factory implements Factory<FastModel> {
  // Supplies the only constructor argument; it is queried before the other two providers.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FastModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FastModel get() {
    // Each call builds a fresh model; any reuse has to come from a scoping wrapper around this
    // factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FastModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be injected, so the constructor runs first and
    // the field setters run after it.
    FastModel instance = new FastModel(repositoryManagerProvider.get());
    FastModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FastModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FastModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Only keeps the providers; no provider is queried until get or provideInstance runs.
    return new FastModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so the model it returns still has mGson and mApplication set to null.
  public static FastModel newFastModel(IRepositoryManager repositoryManager) {
    return new FastModel(repositoryManager);
  }
}
