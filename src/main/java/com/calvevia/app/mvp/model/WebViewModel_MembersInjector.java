/*
 * Writes the Gson and Application fields of an existing WebViewModel. injectMembers reads each
 * provider once per call and hands the values to the static setters, which the factory also calls
 * after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebViewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, possible because the field is package-private and this class is in
   * the same package.
   */
  public static void injectMGson(WebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores the given Application as is, null included.
   */
  public static void injectMApplication(WebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
