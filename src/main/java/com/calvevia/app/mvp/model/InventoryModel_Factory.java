/*
 * Creates InventoryModel instances in two steps: the constructor takes the repository manager,
 * then InventoryModel_MembersInjector's static setters assign Gson and Application. The providers
 * are captured at construction and read again on every get, so each get returns a new model and
 * any sharing has to come from how the providers or this factory are scoped.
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
public final class InventoryModel_Factory implements Factory<InventoryModel> {
  // Feeds the constructor; it is queried before the field providers in provideInstance.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InventoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InventoryModel get() {
    // Uses the same static path that other callers can invoke without a factory instance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InventoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance has to exist before its fields can be written, so construction always comes
    // first.
    InventoryModel instance = new InventoryModel(repositoryManagerProvider.get());
    InventoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InventoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InventoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only wraps the providers; none of them is called until a model is requested.
    return new InventoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs without injecting fields, so mGson and mApplication stay null on the returned
  // model.
  public static InventoryModel newInventoryModel(IRepositoryManager repositoryManager) {
    return new InventoryModel(repositoryManager);
  }
}
