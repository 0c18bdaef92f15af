/*
 * Builds AbnormalModel instances in two steps: the constructor receives the repository manager,
 * then AbnormalModel_MembersInjector sets the Gson and Application fields. Each get() call asks
 * every provider again and returns a new model, so any sharing of dependencies depends on the
 * providers themselves.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbnormalModel_Factory implements Factory<AbnormalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AbnormalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AbnormalModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AbnormalModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The injected fields are still null at this point and are filled only after construction, so
    // the constructor must not read them.
    AbnormalModel instance = new AbnormalModel(repositoryManagerProvider.get());
    AbnormalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbnormalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is resolved until get() is
   * called.
   */
  public static AbnormalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AbnormalModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, which leaves mGson and mApplication null.
   */
  public static AbnormalModel newAbnormalModel(IRepositoryManager repositoryManager) {
    return new AbnormalModel(repositoryManager);
  }
}
