/*
 * Dagger Factory for PrintTestModel. get forwards to provideInstance, which builds a new model
 * from the repository manager and then assigns Gson and Application using the static setters of
 * PrintTestModel_MembersInjector. The factory keeps no instance, so every get produces a separate
 * model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintTestModel_Factory implements Factory<PrintTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrintTestModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrintTestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrintTestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field assignment follows construction, so the constructor sees both fields unset, and only
    // the base class receives the repository manager.
    PrintTestModel instance = new PrintTestModel(repositoryManagerProvider.get());
    PrintTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrintTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PrintTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrintTestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without assigning its Gson and Application fields.
   */
  public static PrintTestModel newPrintTestModel(IRepositoryManager repositoryManager) {
    return new PrintTestModel(repositoryManager);
  }
}
