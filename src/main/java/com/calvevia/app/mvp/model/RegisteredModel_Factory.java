/*
 * Supplies RegisteredModel objects to Dagger. get passes its providers to provideInstance, which
 * constructs the model from a repository manager and then fills mGson and mApplication through
 * RegisteredModel_MembersInjector. Field injection has to follow construction because it writes
 * into the new instance. The factory holds no cached model, so every get returns a fresh one
 * unless the providers reuse values.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteredModel_Factory implements Factory<RegisteredModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisteredModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RegisteredModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call consumes one value from every provider. newRegisteredModel runs the constructor
     * alone and performs neither field assignment.
     */
    public static RegisteredModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        RegisteredModel instance = new RegisteredModel(repositoryManagerProvider.get());
        RegisteredModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RegisteredModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static RegisteredModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisteredModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static RegisteredModel newRegisteredModel(IRepositoryManager repositoryManager) {
        return new RegisteredModel(repositoryManager);
    }
}
