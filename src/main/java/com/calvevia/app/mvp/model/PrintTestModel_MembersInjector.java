/*
 * Assigns the Gson and Application fields of a constructed PrintTestModel. injectMembers reads
 * both providers once per call, Gson first. PrintTestModel_Factory skips injectMembers and calls
 * the static setters itself.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTestModel_MembersInjector implements MembersInjector<PrintTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrintTestModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrintTestModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrintTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches fresh values, so injecting twice can replace the fields with different
   * objects if the providers return new ones.
   */
  @Override
  public void injectMembers(PrintTestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PrintTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Sets mApplication directly; PrintTestModel's onDestroy sets it back to null.
   */
  public static void injectMApplication(PrintTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
