/*
 * Sets the Gson and Application fields on a PayMentModel that already exists. injectMembers
 * resolves both providers at call time and delegates to the static setters. PayMentModel_Factory
 * calls those setters right after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMentModel_MembersInjector implements MembersInjector<PayMentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayMentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayMentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayMentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayMentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no check, so a null Gson passed in is stored as is; the field must be
   * reachable from this package.
   */
  public static void injectMGson(PayMentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayMentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
