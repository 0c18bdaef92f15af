/*
 * Makes SalesModel instances for Dagger. get delegates to provideInstance, which builds the model
 * with a repository manager and then injects mGson and mApplication through
 * SalesModel_MembersInjector. The constructor has to run before the setters, which write into the
 * new object. No instance is kept, so each get creates another model unless the supplied providers
 * reuse values.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesModel_Factory implements Factory<SalesModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public SalesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SalesModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * One value comes from each provider per call. newSalesModel only constructs the model and
     * does none of the field injection.
     */
    public static SalesModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        SalesModel instance = new SalesModel(repositoryManagerProvider.get());
        SalesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SalesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SalesModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SalesModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static SalesModel newSalesModel(IRepositoryManager repositoryManager) {
        return new SalesModel(repositoryManager);
    }
}
