/*
 * Creates AccountsModel by calling the constructor with the repository manager and then setting
 * the Gson and Application fields through AccountsModel_MembersInjector. get() resolves every
 * provider again on each call and returns a new instance.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsModel_Factory implements Factory<AccountsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AccountsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The Gson and Application fields are null until the next two lines run, so the constructor
    // cannot use them.
    AccountsModel instance = new AccountsModel(repositoryManagerProvider.get());
    AccountsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; none is asked for a value before get().
   */
  public static AccountsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain construction with no field injection, so mGson and mApplication stay null.
   */
  public static AccountsModel newAccountsModel(IRepositoryManager repositoryManager) {
    return new AccountsModel(repositoryManager);
  }
}
