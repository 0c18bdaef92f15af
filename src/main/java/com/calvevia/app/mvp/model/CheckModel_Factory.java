/*
 * Builds CheckModel objects for Dagger. get constructs the model from the repository manager
 * provider and then uses CheckModel_MembersInjector to set Gson and Application from the other two
 * providers. create wraps the providers in a factory, and newCheckModel performs constructor
 * injection only.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckModel_Factory implements Factory<CheckModel> {
  /**
   * Used for the constructor argument. The Gson and Application providers serve field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckModel get() {
    // Returns a new CheckModel on every call, since nothing is cached in this factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CheckModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the field setters need an existing instance. Gson is
    // injected before Application.
    CheckModel instance = new CheckModel(repositoryManagerProvider.get());
    CheckModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has null mGson and mApplication until something injects them.
   */
  public static CheckModel newCheckModel(IRepositoryManager repositoryManager) {
    return new CheckModel(repositoryManager);
  }
}
