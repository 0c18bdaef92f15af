/*
 * Assigns InventoryModel's two injected fields. injectMembers pulls a value from each provider and
 * hands it to the matching static setter. InventoryModel_Factory calls those static setters itself
 * after construction, writing the package-private fields directly.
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
public final class InventoryModel_MembersInjector implements MembersInjector<InventoryModel> {
  // Queried anew on each injectMembers call.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InventoryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InventoryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InventoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InventoryModel instance) {
    // Sets Gson and then Application; the order has no effect because the writes are independent.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The package-private field can only be assigned from the same package, which is why the setter
  // lives here.
  public static void injectMGson(InventoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  // Replaces any existing value; null clears the field.
  public static void injectMApplication(InventoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
