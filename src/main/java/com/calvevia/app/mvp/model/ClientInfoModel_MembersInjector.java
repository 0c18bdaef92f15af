/*
 * Writes the two package-visible injected fields of ClientInfoModel. injectMembers pulls one value
 * from each provider and writes it. The static setters let the factory write values it already
 * holds without going through a provider. It never creates a model itself.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientInfoModel_MembersInjector implements MembersInjector<ClientInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClientInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClientInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClientInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ClientInfoModel instance) {
    // The two fields are independent, so the order of these calls does not affect the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment works only because mGson has package access and this class shares its
   * package.
   */
  public static void injectMGson(ClientInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ClientInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
