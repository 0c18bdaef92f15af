/*
 * Fills Gson and Application into an existing SalesModel. injectMembers reads one value from each
 * provider and passes it to the static setters, which SalesModel_Factory also calls directly after
 * construction. The fields are package-visible, so this class must stay in the model's package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesModel_MembersInjector implements MembersInjector<SalesModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SalesModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SalesModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SalesModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SalesModel instance) {
        // Neither assignment reads the other field, so their order does not affect the result.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(SalesModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SalesModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
