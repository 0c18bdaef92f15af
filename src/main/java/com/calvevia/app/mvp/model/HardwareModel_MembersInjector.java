/*
 * Sets HardwareModel's two injected fields. injectMembers reads one value from each stored
 * provider and passes it to the matching static setter. HardwareModel_Factory also calls those
 * setters right after construction, writing the package-private fields from the same package.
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
public final class HardwareModel_MembersInjector implements MembersInjector<HardwareModel> {
  // Read once on each injectMembers call; whether the same Gson comes back depends on the
  // provider.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HardwareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HardwareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HardwareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HardwareModel instance) {
    // Gson is set before Application; the two writes are independent.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the package-private field directly, which only works while this class shares the
  // model's package.
  public static void injectMGson(HardwareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Overwrites whatever was there; a null argument leaves the field null.
  public static void injectMApplication(HardwareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
