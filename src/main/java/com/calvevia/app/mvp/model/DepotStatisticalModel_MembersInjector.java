/*
 * Completes a DepotStatisticalModel by setting its Gson and Application fields. injectMembers
 * reads each provider once per call and passes the value to a static setter; the factory uses the
 * same setters after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotStatisticalModel_MembersInjector implements MembersInjector<DepotStatisticalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotStatisticalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DepotStatisticalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DepotStatisticalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DepotStatisticalModel instance) {
    // Gson is assigned first, then Application; neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DepotStatisticalModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DepotStatisticalModel instance, Application mApplication) {
    // Direct field write, so the field must remain accessible from this package.
    instance.mApplication = mApplication;
  }
}
