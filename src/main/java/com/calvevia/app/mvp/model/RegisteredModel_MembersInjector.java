/*
 * Sets the Gson and Application fields of a constructed RegisteredModel. injectMembers obtains one
 * value from each provider and hands it to the static setters, which RegisteredModel_Factory also
 * calls after creating the model. The setters rely on package-visible fields, so this class must
 * remain in the model's package.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisteredModel_MembersInjector implements MembersInjector<RegisteredModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisteredModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RegisteredModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisteredModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(RegisteredModel instance) {
        // The two writes are independent, so the order shown has no effect on the result.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RegisteredModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(RegisteredModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
