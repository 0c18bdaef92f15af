/*
 * Writes the Gson and Application fields of an existing WarehousModel. injectMembers reads each
 * provider once per call and passes the values to the static setters, which the factory also calls
 * directly after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousModel_MembersInjector implements MembersInjector<WarehousModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WarehousModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WarehousModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WarehousModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WarehousModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which compiles because this class shares the
   * model's package.
   */
  public static void injectMGson(WarehousModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct write for the Application field; whatever value is given, null included, is
   * stored.
   */
  public static void injectMApplication(WarehousModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
