/*
 * Builds MIneModel instances for the dependency graph. get delegates to provideInstance, which
 * constructs the model with the repository manager and then fills the Gson and Application fields
 * through MIneModel_MembersInjector. create wraps three providers in a factory, and newMIneModel
 * builds a model without field injection.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MIneModel_Factory implements Factory<MIneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MIneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MIneModel get() {
    // Each call goes through provideInstance, which creates a new model every time. Sharing an
    // instance is left to whatever holds this factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MIneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection second, so mGson and mApplication are null
    // until the next two lines assign them.
    MIneModel instance = new MIneModel(repositoryManagerProvider.get());
    MIneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MIneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MIneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MIneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the returned model until
   * something injects them.
   */
  public static MIneModel newMIneModel(IRepositoryManager repositoryManager) {
    return new MIneModel(repositoryManager);
  }
}
