/*
 * Creates PayMentModel instances for Dagger in two steps. First it constructs the model with the
 * repository manager from its provider, then it sets the Gson and Application fields through
 * PayMentModel_MembersInjector. get and provideInstance do the same work; the static form lets a
 * caller supply providers without holding a factory.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMentModel_Factory implements Factory<PayMentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayMentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayMentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PayMentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are read in the order repository manager, Gson, Application; if any get throws,
    // the exception propagates and no instance is returned.
    PayMentModel instance = new PayMentModel(repositoryManagerProvider.get());
    PayMentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayMentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayMentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayMentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so this method does not set the Gson and Application fields.
   */
  public static PayMentModel newPayMentModel(IRepositoryManager repositoryManager) {
    return new PayMentModel(repositoryManager);
  }
}
