/*
 * Fills the package-private mGson and mApplication fields of an existing ClientCountModel, relying
 * on the shared package. injectMembers reads both providers and passes the values to the static
 * setters, which ClientCountModel_Factory calls directly too.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientCountModel_MembersInjector implements MembersInjector<ClientCountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientCountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClientCountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClientCountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClientCountModel instance) {
    // Calling this again on the same model replaces both fields with whatever the providers return
    // then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns with no null check, so passing null leaves the field null.
   */
  public static void injectMGson(ClientCountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClientCountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
