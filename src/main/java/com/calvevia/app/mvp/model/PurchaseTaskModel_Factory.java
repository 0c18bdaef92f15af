/*
 * Builds PurchaseTaskModel instances for Dagger. get delegates to the static provideInstance,
 * which first constructs the model with an IRepositoryManager and then sets its Gson and
 * Application fields through PurchaseTaskModel_MembersInjector. That order is required because the
 * field setters need an existing instance. The three providers are queried again on every get
 * call, so whether callers share one model depends on the providers passed to create.
 */
package com.calvevia.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseTaskModel_Factory implements Factory<PurchaseTaskModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PurchaseTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PurchaseTaskModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call pulls exactly one value from each provider. newPurchaseTaskModel, by contrast,
     * runs only the constructor and skips both field assignments made here.
     */
    public static PurchaseTaskModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        PurchaseTaskModel instance = new PurchaseTaskModel(repositoryManagerProvider.get());
        PurchaseTaskModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PurchaseTaskModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static PurchaseTaskModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PurchaseTaskModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PurchaseTaskModel newPurchaseTaskModel(IRepositoryManager repositoryManager) {
        return new PurchaseTaskModel(repositoryManager);
    }
}
