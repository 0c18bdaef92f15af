/*
 * Writes the package-visible mGson and mApplication fields of an existing CommodityModel.
 * injectMembers pulls one value from each provider and assigns it. The static setters accept ready
 * values, which the factory uses right after it constructs a model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityModel_MembersInjector implements MembersInjector<CommodityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommodityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommodityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommodityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommodityModel instance) {
    // The two assignments are independent, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Relies on package access to mGson; moving either class to another package would break this
   * write.
   */
  public static void injectMGson(CommodityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommodityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
