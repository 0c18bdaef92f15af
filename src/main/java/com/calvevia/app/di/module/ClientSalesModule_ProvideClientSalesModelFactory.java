/*
 * Dagger factory for ClientSalesContract.Model. get() calls provideInstance, which draws a
 * ClientSalesModel from modelProvider and passes it to proxyProvideClientSalesModel. That method
 * calls the module's provideClientSalesModel, which returns the same object, and rejects null.
 * create() builds an instance around one module and one provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.ClientSalesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientSalesModule_ProvideClientSalesModelFactory implements Factory<ClientSalesContract.Model> {
    private final ClientSalesModule module;

    private final Provider<ClientSalesModel> modelProvider;

    public ClientSalesModule_ProvideClientSalesModelFactory(
            ClientSalesModule module, Provider<ClientSalesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClientSalesContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ClientSalesContract.Model provideInstance(
            ClientSalesModule module, Provider<ClientSalesModel> modelProvider) {
        // The provider is queried on every get(), so whether callers share one ClientSalesModel is
        // decided by the provider's scoping.
        return proxyProvideClientSalesModel(module, modelProvider.get());
    }

    public static ClientSalesModule_ProvideClientSalesModelFactory create(
            ClientSalesModule module, Provider<ClientSalesModel> modelProvider) {
        return new ClientSalesModule_ProvideClientSalesModelFactory(module, modelProvider);
    }

    public static ClientSalesContract.Model proxyProvideClientSalesModel(
            ClientSalesModule instance, ClientSalesModel model) {
        // A null model throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideClientSalesModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
