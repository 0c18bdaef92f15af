/*
 * Sets the Gson and Application fields on an already built BookAddressModel. injectMembers uses
 * the stored providers, and the static setters accept values directly, as BookAddressModel_Factory
 * does after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAddressModel_MembersInjector implements MembersInjector<BookAddressModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookAddressModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BookAddressModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BookAddressModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BookAddressModel instance) {
    // Gson is resolved and assigned first, then Application, with new provider lookups on every
    // call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write that depends on this class being in the same package as BookAddressModel.
   */
  public static void injectMGson(BookAddressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BookAddressModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
