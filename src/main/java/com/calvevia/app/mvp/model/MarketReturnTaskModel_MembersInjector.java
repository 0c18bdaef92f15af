/*
 * Fills the two field-injected members of a MarketReturnTaskModel that has already been
 * constructed. injectMembers takes one value from each stored provider and passes it to the static
 * setters, which the factory also calls right after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnTaskModel_MembersInjector implements MembersInjector<MarketReturnTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketReturnTaskModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarketReturnTaskModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketReturnTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarketReturnTaskModel instance) {
    // The two setters are independent, so their order does not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MarketReturnTaskModel instance, Gson mGson) {
    // Writes the field directly, which compiles only because the model shares this package and the
    // field is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarketReturnTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
