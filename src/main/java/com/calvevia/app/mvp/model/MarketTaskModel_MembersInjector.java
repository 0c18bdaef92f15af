/*
 * Fills the two field-injected members of an already constructed MarketTaskModel. injectMembers
 * takes one value from each stored provider and passes it to the static setters, which the factory
 * also calls right after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketTaskModel_MembersInjector implements MembersInjector<MarketTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketTaskModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarketTaskModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarketTaskModel instance) {
    // Both providers are asked again on each call, so values set before are overwritten.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MarketTaskModel instance, Gson mGson) {
    // This direct write depends on the field being package-visible, not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarketTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
