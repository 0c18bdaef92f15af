/*
 * Sets the two injected fields of an existing AbnormalModel. injectMembers takes the values from
 * the stored providers, and the static setters take them directly, which is the path
 * AbnormalModel_Factory uses after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbnormalModel_MembersInjector implements MembersInjector<AbnormalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AbnormalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AbnormalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AbnormalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AbnormalModel instance) {
    // Gson is resolved and assigned before Application, and each call asks the providers afresh.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares
   * AbnormalModel's package.
   */
  public static void injectMGson(AbnormalModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AbnormalModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
