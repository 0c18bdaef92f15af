/*
 * Sets the Gson and Application fields on an already built DepotPropertyModel. injectMembers asks
 * each stored provider for a value and routes it through the static setters, which the factory
 * also calls directly.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotPropertyModel_MembersInjector implements MembersInjector<DepotPropertyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotPropertyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DepotPropertyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DepotPropertyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DepotPropertyModel instance) {
    // Both providers are queried on every call; scoping decides whether the same objects come back
    // each time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DepotPropertyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DepotPropertyModel instance, Application mApplication) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.mApplication = mApplication;
  }
}
