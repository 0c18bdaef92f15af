/*
 * Builds SelectColourSizeModel for the dependency graph. The factory holds three providers, and
 * each get call makes a fresh model by constructor injection, then sets its Gson and Application
 * fields through SelectColourSizeModel_MembersInjector. The graph obtains the factory through the
 * static create method. The work itself sits in the static provideInstance, so it can run without
 * a factory instance.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectColourSizeModel_Factory implements Factory<SelectColourSizeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SelectColourSizeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SelectColourSizeModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The model must exist before its fields can be set, so construction comes first, then Gson,
     * then Application. Each provider's get is called once per model, and a new model is returned
     * every time.
     */
    public static SelectColourSizeModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        SelectColourSizeModel instance = new SelectColourSizeModel(repositoryManagerProvider.get());
        SelectColourSizeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SelectColourSizeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SelectColourSizeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SelectColourSizeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Uses the constructor only, so mGson and mApplication stay null unless they are injected
     * separately.
     */
    public static SelectColourSizeModel newSelectColourSizeModel(IRepositoryManager repositoryManager) {
        return new SelectColourSizeModel(repositoryManager);
    }
}
