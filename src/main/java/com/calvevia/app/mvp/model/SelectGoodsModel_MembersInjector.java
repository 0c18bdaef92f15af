/*
 * Fills SelectGoodsModel's Gson and Application fields. injectMembers takes one value from each
 * provider and applies them through the static setters. SelectGoodsModel_Factory also calls those
 * setters after constructing a model.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGoodsModel_MembersInjector implements MembersInjector<SelectGoodsModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SelectGoodsModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SelectGoodsModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SelectGoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is set before Application, and each provider is asked for a value once per call.
     */
    @Override
    public void injectMembers(SelectGoodsModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class relies on sharing the model's
     * package.
     */
    public static void injectMGson(SelectGoodsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SelectGoodsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
