/*
 * Fills the two @Inject fields of an existing PurchaseReturnTaskModel. injectMembers takes one
 * value from each provider and writes it straight into the model's package-private fields, which
 * is why those fields cannot be private or moved to another package. The static setters are also
 * called by the factory after construction.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReturnTaskModel_MembersInjector implements MembersInjector<PurchaseReturnTaskModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PurchaseReturnTaskModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PurchaseReturnTaskModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PurchaseReturnTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnTaskModel instance) {
    // Gson is set before Application, and each call asks the providers for fresh values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PurchaseReturnTaskModel instance, Gson mGson) {
    // Plain field write with no null check; a null from the provider is stored as is.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PurchaseReturnTaskModel instance, Application mApplication) {
    // Same direct write for the Application field.
    instance.mApplication = mApplication;
  }
}
