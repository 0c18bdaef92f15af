/*
 * Fills ManyTaskModel's package-visible Gson and Application fields. injectMembers reads both
 * values from stored providers; the static injectors accept values directly and serve
 * ManyTaskModel_Factory as well.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManyTaskModel_MembersInjector implements MembersInjector<ManyTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ManyTaskModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ManyTaskModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ManyTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ManyTaskModel instance) {
    // Gson is assigned before Application. Neither assignment depends on the other, so the order
    // has no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment relies on the field being non-private and in the same package.
   */
  public static void injectMGson(ManyTaskModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ManyTaskModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
