/*
 * Builds ManyTaskModel instances. get calls provideInstance, which constructs the model from the
 * repository manager provider and then sets Gson and Application through
 * ManyTaskModel_MembersInjector. create bundles the three providers into a factory;
 * newManyTaskModel constructs the model without any field injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManyTaskModel_Factory implements Factory<ManyTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ManyTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ManyTaskModel get() {
    // A fresh model is built on every call; this factory keeps no instance between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ManyTaskModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are injected only after construction, so the model's constructor must not read mGson
    // or mApplication.
    ManyTaskModel instance = new ManyTaskModel(repositoryManagerProvider.get());
    ManyTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ManyTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ManyTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ManyTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null.
   */
  public static ManyTaskModel newManyTaskModel(IRepositoryManager repositoryManager) {
    return new ManyTaskModel(repositoryManager);
  }
}
