/*
 * Assigns the Gson and Application fields of an existing CollectionDetailsModel. injectMembers
 * reads one value from each provider and writes it. The static setters write values the caller
 * already holds, which is the route the factory takes right after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailsModel_MembersInjector
    implements MembersInjector<CollectionDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectionDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectionDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CollectionDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsModel instance) {
    // The two writes touch separate fields, so swapping them changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so CollectionDetailsModel must keep mGson visible to this package.
   */
  public static void injectMGson(CollectionDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectionDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
