/*
 * Builds VipCentreModel for the dependency graph. Each get constructs a new model with the
 * repository manager and then injects Gson and Application through VipCentreModel_MembersInjector.
 * The static create returns a factory around the three providers. The static provideInstance holds
 * the building logic.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipCentreModel_Factory implements Factory<VipCentreModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public VipCentreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public VipCentreModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The model is constructed before its fields are set, with Gson injected before Application.
     * Each provider is called once per model.
     */
    public static VipCentreModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        VipCentreModel instance = new VipCentreModel(repositoryManagerProvider.get());
        VipCentreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        VipCentreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static VipCentreModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new VipCentreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model without field injection, so its mGson and mApplication are null.
     */
    public static VipCentreModel newVipCentreModel(IRepositoryManager repositoryManager) {
        return new VipCentreModel(repositoryManager);
    }
}
