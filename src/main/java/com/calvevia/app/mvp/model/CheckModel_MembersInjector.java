/*
 * Fills the package-private mGson and mApplication fields of an existing CheckModel, relying on
 * sharing its package. injectMembers reads both providers and delegates to the static setters,
 * which CheckModel_Factory calls directly as well.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckModel_MembersInjector implements MembersInjector<CheckModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CheckModel instance) {
    // Running this again on the same model replaces both fields with fresh provider results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns with no null check, so null stays null.
   */
  public static void injectMGson(CheckModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CheckModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
