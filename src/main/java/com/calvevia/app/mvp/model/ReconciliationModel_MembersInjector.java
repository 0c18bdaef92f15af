/*
 * Injects Gson and Application into an existing ReconciliationModel. injectMembers fetches one
 * value from each stored provider and routes it through the static setters, which
 * ReconciliationModel_Factory also calls right after construction. Because the target fields are
 * package-visible, this class must share the model's package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconciliationModel_MembersInjector implements MembersInjector<ReconciliationModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReconciliationModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ReconciliationModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReconciliationModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ReconciliationModel instance) {
        // The two assignments are independent, so their order does not affect the outcome.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(ReconciliationModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ReconciliationModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
