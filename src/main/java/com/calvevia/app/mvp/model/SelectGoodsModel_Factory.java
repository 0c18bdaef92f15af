/*
 * Builds SelectGoodsModel for the dependency graph. The factory keeps providers for the repository
 * manager, Gson and Application. get delegates to the static provideInstance, which constructs the
 * model and then fills its two injected fields through SelectGoodsModel_MembersInjector. create is
 * the static entry that wraps the three providers in a factory.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGoodsModel_Factory implements Factory<SelectGoodsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SelectGoodsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SelectGoodsModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Construction comes first because field injection needs an existing object, then Gson, then
     * Application. Each call returns a new model and calls every provider once.
     */
    public static SelectGoodsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        SelectGoodsModel instance = new SelectGoodsModel(repositoryManagerProvider.get());
        SelectGoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SelectGoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SelectGoodsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SelectGoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so the returned model has null mGson and mApplication.
     */
    public static SelectGoodsModel newSelectGoodsModel(IRepositoryManager repositoryManager) {
        return new SelectGoodsModel(repositoryManager);
    }
}
