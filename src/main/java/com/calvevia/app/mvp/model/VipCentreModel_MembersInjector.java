/*
 * Sets VipCentreModel's Gson and Application fields. injectMembers takes a value from each
 * provider and hands it to the static setters. VipCentreModel_Factory uses those setters after
 * constructing a model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCentreModel_MembersInjector implements MembersInjector<VipCentreModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public VipCentreModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<VipCentreModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new VipCentreModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls each provider once per injection, applying Gson first.
     */
    @Override
    public void injectMembers(VipCentreModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class has to share the model's package.
     */
    public static void injectMGson(VipCentreModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(VipCentreModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
