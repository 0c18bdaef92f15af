/*
 * Fills the Gson and Application fields of an already constructed OperatingModel. injectMembers
 * pulls one value from each provider per call, Gson before Application, and passes them to the
 * static setters. OperatingModel_Factory also calls those setters directly.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatingModel_MembersInjector implements MembersInjector<OperatingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OperatingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OperatingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OperatingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OperatingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment: mGson in OperatingModel must stay visible to this package, and
   * OperatingModel's onDestroy later sets it back to null.
   */
  public static void injectMGson(OperatingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OperatingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
