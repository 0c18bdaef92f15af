/*
 * Constructs EmployeeModel instances for the dependency graph. get() forwards the stored providers
 * to provideInstance, which calls the constructor with a repository manager and then sets Gson and
 * Application through EmployeeModel_MembersInjector. The static helpers build a factory or a model
 * without field injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeModel_Factory implements Factory<EmployeeModel> {
  /**
   * Providers are only stored here and are read each time get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EmployeeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EmployeeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EmployeeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before injection, so the constructor cannot use mGson or mApplication.
    EmployeeModel instance = new EmployeeModel(repositoryManagerProvider.get());
    EmployeeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EmployeeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EmployeeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EmployeeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with Gson and Application still unset.
   */
  public static EmployeeModel newEmployeeModel(IRepositoryManager repositoryManager) {
    return new EmployeeModel(repositoryManager);
  }
}
