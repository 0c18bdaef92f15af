/*
 * Fills the Gson and Application fields of an already constructed PurchaseTaskModel. injectMembers
 * pulls one value from each provider and passes it to the two static setters, which the factory
 * also calls directly after construction. The setters write package-visible fields, so this class
 * has to stay in the model's package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseTaskModel_MembersInjector implements MembersInjector<PurchaseTaskModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PurchaseTaskModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PurchaseTaskModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PurchaseTaskModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PurchaseTaskModel instance) {
        // Neither setter reads the other field, so the Gson-then-Application order does not change
        // the result.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PurchaseTaskModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(PurchaseTaskModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
