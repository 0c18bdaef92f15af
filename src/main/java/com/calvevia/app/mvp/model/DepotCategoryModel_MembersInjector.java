/*
 * Fills the Gson and Application fields of a DepotCategoryModel that already exists. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter. The
 * factory calls the same setters directly after it constructs a model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotCategoryModel_MembersInjector implements MembersInjector<DepotCategoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DepotCategoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DepotCategoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DepotCategoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DepotCategoryModel instance) {
    // Gson is set before Application; each setter only assigns, so the order only decides which
    // provider is asked first.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DepotCategoryModel instance, Gson mGson) {
    // The field is written directly, so it must stay visible to this package; passing null just
    // clears it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(DepotCategoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
