/*
 * Fills the package-private mGson and mApplication fields of an existing CheckTaskModel, which
 * works only because it sits in the same package. injectMembers pulls both providers and calls the
 * static setters, the same setters CheckTaskModel_Factory uses.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTaskModel_MembersInjector implements MembersInjector<CheckTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckTaskModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckTaskModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CheckTaskModel instance) {
    // A second call on the same model overwrites both fields with the providers' current values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(CheckTaskModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CheckTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
