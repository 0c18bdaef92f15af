/*
 * Produces ReduceModel instances for Dagger. get forwards to provideInstance, which calls the
 * constructor with a repository manager and then assigns mGson and mApplication through
 * ReduceModel_MembersInjector. The constructor must run first so that the setters have an object
 * to write into. Nothing is cached here, so each get builds a new model, and sharing depends only
 * on the providers given to create.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReduceModel_Factory implements Factory<ReduceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReduceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ReduceModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * One value is drawn from each provider per call, whereas newReduceModel only constructs the
     * model and leaves both fields unset by this class.
     */
    public static ReduceModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        ReduceModel instance = new ReduceModel(repositoryManagerProvider.get());
        ReduceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ReduceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ReduceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReduceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ReduceModel newReduceModel(IRepositoryManager repositoryManager) {
        return new ReduceModel(repositoryManager);
    }
}
