/*
 * Injects the Gson and Application fields into an existing PurchaseReturnSelGoodsModel.
 * injectMembers takes one value from each provider per call, Gson then Application, and routes
 * them through the static setters. PurchaseReturnSelGoodsModel_Factory calls those setters
 * directly after construction instead.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnSelGoodsModel_MembersInjector implements MembersInjector<PurchaseReturnSelGoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseReturnSelGoodsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PurchaseReturnSelGoodsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PurchaseReturnSelGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnSelGoodsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a field visible in this package, with no check on the value; the model's
   * onDestroy later nulls it.
   */
  public static void injectMGson(PurchaseReturnSelGoodsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PurchaseReturnSelGoodsModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
