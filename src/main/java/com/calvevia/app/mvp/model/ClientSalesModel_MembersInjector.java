/*
 * Fills the package-visible mGson and mApplication fields of an existing ClientSalesModel.
 * injectMembers reads each provider once and assigns the value. The static setters take ready
 * values, which is how the factory injects a model it has just built.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientSalesModel_MembersInjector implements MembersInjector<ClientSalesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientSalesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClientSalesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClientSalesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClientSalesModel instance) {
    // Neither setter depends on the other, so their order makes no difference.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment into a package-access field; it needs this class to stay in the model's
   * package.
   */
  public static void injectMGson(ClientSalesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClientSalesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
