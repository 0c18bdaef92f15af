/*
 * Sets the two field-injected dependencies of SelectColourSizeModel. The static inject methods
 * each write one field and are also called by SelectColourSizeModel_Factory. injectMembers takes a
 * value from each provider and applies Gson first, then Application.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectColourSizeModel_MembersInjector implements MembersInjector<SelectColourSizeModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SelectColourSizeModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SelectColourSizeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SelectColourSizeModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls each provider's get once per injection, so a provider that creates new objects yields
     * new ones for each model.
     */
    @Override
    public void injectMembers(SelectColourSizeModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class must share the model's
     * package.
     */
    public static void injectMGson(SelectColourSizeModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SelectColourSizeModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
