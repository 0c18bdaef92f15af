/*
 * Injects the two @Inject fields of an existing PurchaseSelGoodsModel. injectMembers pulls one
 * value from each provider and assigns it directly to the package-private fields. The factory
 * reuses the static setters after building the model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSelGoodsModel_MembersInjector implements MembersInjector<PurchaseSelGoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseSelGoodsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PurchaseSelGoodsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PurchaseSelGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PurchaseSelGoodsModel instance) {
    // Sets Gson and then Application, each taken fresh from its provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PurchaseSelGoodsModel instance, Gson mGson) {
    // Direct assignment with no null check; this only compiles because the injector and the model
    // share a package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PurchaseSelGoodsModel instance, Application mApplication) {
    // Same direct assignment for the Application field.
    instance.mApplication = mApplication;
  }
}
