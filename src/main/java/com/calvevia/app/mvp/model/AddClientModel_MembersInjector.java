/*
 * Fills AddClientModel's Gson and Application fields, either through injectMembers from stored
 * providers or through the static setters, which AddClientModel_Factory calls right after
 * construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClientModel_MembersInjector implements MembersInjector<AddClientModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddClientModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddClientModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddClientModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddClientModel instance) {
    // Gson is set before Application, and fresh provider values are fetched on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only compiles because both classes share a
   * package.
   */
  public static void injectMGson(AddClientModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddClientModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
