/*
 * Assigns MIneModel's package-visible Gson and Application fields. injectMembers pulls the values
 * from stored providers, while the static helpers take ready values and are also used by
 * MIneModel_Factory.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MIneModel_MembersInjector implements MembersInjector<MIneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MIneModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MIneModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MIneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MIneModel instance) {
    // Pulls from each provider on every call. Whether repeated calls yield the same object depends
    // on how the provider is bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works only while the field stays non-private and in this
   * package.
   */
  public static void injectMGson(MIneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MIneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
