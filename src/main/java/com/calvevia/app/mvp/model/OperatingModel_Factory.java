/*
 * Builds an OperatingModel for Dagger. get delegates to provideInstance, which constructs the
 * model with a repository manager taken from its provider. It then sets the Gson and Application
 * fields through OperatingModel_MembersInjector. Each get call reads all three providers again and
 * returns a new model, so whether instances are shared depends on the providers handed in, not on
 * this factory.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatingModel_Factory implements Factory<OperatingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OperatingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OperatingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OperatingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are assigned only after the constructor returns, so OperatingModel's constructor
    // must not rely on mGson or mApplication.
    OperatingModel instance = new OperatingModel(repositoryManagerProvider.get());
    OperatingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OperatingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OperatingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OperatingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields this method does not set.
   */
  public static OperatingModel newOperatingModel(IRepositoryManager repositoryManager) {
    return new OperatingModel(repositoryManager);
  }
}
