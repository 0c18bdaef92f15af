/*
 * Creates ReconciliationModel objects on request from Dagger. get hands its three providers to
 * provideInstance, which builds the model from a repository manager and then writes mGson and
 * mApplication using ReconciliationModel_MembersInjector. The field writes must follow the
 * constructor because they target the new instance. create simply wraps the providers, and nothing
 * is cached, so each get yields a fresh model unless the providers themselves reuse values.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconciliationModel_Factory implements Factory<ReconciliationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ReconciliationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ReconciliationModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Pulls one value per provider per call. newReconciliationModel stops after the constructor
     * and sets neither injected field.
     */
    public static ReconciliationModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        ReconciliationModel instance = new ReconciliationModel(repositoryManagerProvider.get());
        ReconciliationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ReconciliationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ReconciliationModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReconciliationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ReconciliationModel newReconciliationModel(IRepositoryManager repositoryManager) {
        return new ReconciliationModel(repositoryManager);
    }
}
