/*
 * Assigns the Gson and Application fields of an existing NewsDepotModel from two Providers.
 * injectMembers reads each provider once per call, Gson first. NewsDepotModel_Factory also calls
 * the static setters directly after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDepotModel_MembersInjector implements MembersInjector<NewsDepotModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsDepotModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsDepotModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsDepotModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsDepotModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson in NewsDepotModel must stay non-private for this package;
   * the value is stored as given, including null.
   */
  public static void injectMGson(NewsDepotModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsDepotModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
