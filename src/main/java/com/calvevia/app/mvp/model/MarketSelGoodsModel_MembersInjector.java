/*
 * Fills the two field-injected members of an already constructed MarketSelGoodsModel.
 * injectMembers takes one value from each stored provider and passes it to the static setters; the
 * factory calls those same setters directly after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSelGoodsModel_MembersInjector implements MembersInjector<MarketSelGoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketSelGoodsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarketSelGoodsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketSelGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarketSelGoodsModel instance) {
    // Each call to injectMembers asks both providers again, so it overwrites any values that were
    // set earlier.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MarketSelGoodsModel instance, Gson mGson) {
    // The assignment works only because the field is package-visible and this class is in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarketSelGoodsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
