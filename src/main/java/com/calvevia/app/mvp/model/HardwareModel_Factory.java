/*
 * Creates HardwareModel instances by constructing with the repository manager and then setting
 * Gson and Application through HardwareModel_MembersInjector's static setters. The three providers
 * are stored when the factory is built and read again on every get, so each call to get yields a
 * new model unless scoping is applied outside this class.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HardwareModel_Factory implements Factory<HardwareModel> {
  // The only constructor dependency; it is read before the two field providers.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HardwareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HardwareModel get() {
    // Delegates to the static path so that both ways of building share one construction order.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HardwareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because field injection needs an existing instance to write
    // into.
    HardwareModel instance = new HardwareModel(repositoryManagerProvider.get());
    HardwareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HardwareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HardwareModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Stores providers only; nothing is resolved until get or provideInstance is called.
    return new HardwareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds a model without field injection, leaving both injected fields null.
  public static HardwareModel newHardwareModel(IRepositoryManager repositoryManager) {
    return new HardwareModel(repositoryManager);
  }
}
