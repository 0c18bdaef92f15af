/*
 * Builds ChangeLogModel objects for Dagger. get reads the repository manager, Gson and Application
 * from their providers, constructs the model with the repository manager, then sets the two fields
 * through ChangeLogModel_MembersInjector. create wraps three providers in a factory, and
 * newChangeLogModel builds a model with constructor injection alone.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLogModel_Factory implements Factory<ChangeLogModel> {
  /**
   * Feeds the constructor argument, while the other two providers feed field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeLogModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeLogModel get() {
    // Every call builds a fresh ChangeLogModel and asks each provider again, because this factory
    // holds no instance of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeLogModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before its fields can be set. The injections then run Gson first and
    // Application second.
    ChangeLogModel instance = new ChangeLogModel(repositoryManagerProvider.get());
    ChangeLogModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeLogModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeLogModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeLogModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null. A caller using this path has to inject them separately,
   * for example with ChangeLogModel_MembersInjector.
   */
  public static ChangeLogModel newChangeLogModel(IRepositoryManager repositoryManager) {
    return new ChangeLogModel(repositoryManager);
  }
}
