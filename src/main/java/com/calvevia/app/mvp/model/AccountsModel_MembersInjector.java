/*
 * Assigns AccountsModel's Gson and Application fields. injectMembers draws the values from stored
 * providers, and the static setters, which AccountsModel_Factory calls after construction, take
 * them as arguments.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsModel_MembersInjector implements MembersInjector<AccountsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccountsModel instance) {
    // Gson is set first, then Application, and the providers are queried on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct writes to package-private fields, which require this class to sit in AccountsModel's
   * package.
   */
  public static void injectMGson(AccountsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
