/*
 * Assigns Gson and Application into an existing DepotDetailsModel. injectMembers fetches each
 * value from its provider and passes it to a static setter, and the factory reuses those setters
 * right after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotDetailsModel_MembersInjector implements MembersInjector<DepotDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DepotDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Returns the injector behind the MembersInjector interface; the providers are stored but not
    // queried until injectMembers runs.
    return new DepotDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DepotDetailsModel instance) {
    // Each call asks both providers again, so repeated injection may assign different objects if
    // the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DepotDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DepotDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
