/*
 * Fills FastModel's two injected fields from providers. injectMembers pulls one value from each
 * provider and passes it to the matching static setter. The static setters are also used directly
 * by FastModel_Factory, which writes the package-private fields because it shares the package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastModel_MembersInjector implements MembersInjector<FastModel> {
  // Queried once on each injectMembers call.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FastModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FastModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FastModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FastModel instance) {
    // The Gson field is set first and the Application second; neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the package-private field directly, so this class must stay in the model's package.
  public static void injectMGson(FastModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Overwrites any earlier value without checking it; passing null leaves the field cleared.
  public static void injectMApplication(FastModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
