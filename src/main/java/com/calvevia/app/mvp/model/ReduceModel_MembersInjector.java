/*
 * Writes Gson and Application into an existing ReduceModel. injectMembers draws one value from
 * each provider and passes it to the static setters, which ReduceModel_Factory also calls directly
 * after the constructor. The fields are package-visible, so this class must live in the model's
 * package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReduceModel_MembersInjector implements MembersInjector<ReduceModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReduceModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ReduceModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReduceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ReduceModel instance) {
        // Neither setter depends on the other, so swapping the two lines would not change the
        // injected state.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(ReduceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ReduceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
