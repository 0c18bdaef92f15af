/*
 * Assigns the package-visible Gson and Application fields of an existing CompositeModel.
 * injectMembers reads each provider once and writes the value. The static setters take values the
 * caller already has, which is how the factory fills a model right after constructing it.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeModel_MembersInjector implements MembersInjector<CompositeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompositeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CompositeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CompositeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CompositeModel instance) {
    // The fields are independent, so call order has no effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Needs package access to mGson, so both classes must stay in the same package.
   */
  public static void injectMGson(CompositeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CompositeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
