/*
 * Builds TransferHistoryModel for the dependency graph. The factory stores three providers, and on
 * each get it constructs a model with the repository manager. It then sets Gson and Application
 * through TransferHistoryModel_MembersInjector. The static create wraps the providers, and the
 * static provideInstance does the building so it can be called without a factory object.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferHistoryModel_Factory implements Factory<TransferHistoryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public TransferHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public TransferHistoryModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor first, then Gson, then Application, since fields can only be set on an existing
     * object. Every call produces a separate model and calls each provider once.
     */
    public static TransferHistoryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        TransferHistoryModel instance = new TransferHistoryModel(repositoryManagerProvider.get());
        TransferHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        TransferHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static TransferHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TransferHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds through the constructor alone, leaving mGson and mApplication null.
     */
    public static TransferHistoryModel newTransferHistoryModel(IRepositoryManager repositoryManager) {
        return new TransferHistoryModel(repositoryManager);
    }
}
