/*
 * Sets TransferHistoryModel's two injected fields. injectMembers takes one value from each
 * provider and passes it to the matching static setter. TransferHistoryModel_Factory calls the
 * same setters right after it constructs a model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferHistoryModel_MembersInjector implements MembersInjector<TransferHistoryModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public TransferHistoryModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<TransferHistoryModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TransferHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Applies Gson before Application, and calls each provider once per injection.
     */
    @Override
    public void injectMembers(TransferHistoryModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the model's package.
     */
    public static void injectMGson(TransferHistoryModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(TransferHistoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
