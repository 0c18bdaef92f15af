/*
 * Supplies CompositeModel instances to the dependency graph. Every get() constructs a new model
 * from the repository manager, then injects its Gson and Application fields through the members
 * injector's static setters. Construction has to come first because the setters write into the new
 * instance. newCompositeModel returns a model with only the constructor run.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeModel_Factory implements Factory<CompositeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompositeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CompositeModel get() {
    // Instance and static paths share one build sequence.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CompositeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is the sole constructor argument.
    CompositeModel instance = new CompositeModel(repositoryManagerProvider.get());
    // One provider call per field per build, so separate get() calls may receive different Gson
    // objects if that binding is unscoped.
    CompositeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CompositeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CompositeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CompositeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injected fields null.
   */
  public static CompositeModel newCompositeModel(IRepositoryManager repositoryManager) {
    return new CompositeModel(repositoryManager);
  }
}
