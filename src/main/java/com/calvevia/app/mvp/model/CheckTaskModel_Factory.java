/*
 * Builds CheckTaskModel objects for Dagger. get creates the model with the repository manager from
 * its provider, then sets Gson and Application through CheckTaskModel_MembersInjector. create
 * packages the three providers into a factory, and newCheckTaskModel gives a model with only
 * constructor injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTaskModel_Factory implements Factory<CheckTaskModel> {
  /**
   * Supplies the constructor argument. The other two providers are used only for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckTaskModel get() {
    // Each call yields a brand-new CheckTaskModel and reads every provider again; no instance is
    // stored here.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CheckTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields are filled. Gson is set before Application.
    CheckTaskModel instance = new CheckTaskModel(repositoryManagerProvider.get());
    CheckTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckTaskModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null on this path until a members injector runs.
   */
  public static CheckTaskModel newCheckTaskModel(IRepositoryManager repositoryManager) {
    return new CheckTaskModel(repositoryManager);
  }
}
