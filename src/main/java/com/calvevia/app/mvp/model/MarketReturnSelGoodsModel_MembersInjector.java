/*
 * Sets MarketReturnSelGoodsModel's package-visible Gson and Application fields. injectMembers
 * takes values from the providers captured at construction, while the static injectors take values
 * directly and are reused by MarketReturnSelGoodsModel_Factory.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnSelGoodsModel_MembersInjector implements MembersInjector<MarketReturnSelGoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketReturnSelGoodsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarketReturnSelGoodsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketReturnSelGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarketReturnSelGoodsModel instance) {
    // Each provider is queried on every call; the binding behind it decides whether the same
    // object comes back.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package for this to
   * compile.
   */
  public static void injectMGson(MarketReturnSelGoodsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarketReturnSelGoodsModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
