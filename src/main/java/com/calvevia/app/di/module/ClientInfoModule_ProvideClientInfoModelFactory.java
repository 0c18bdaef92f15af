/*
 * Dagger factory for ClientInfoContract.Model. get() fetches a ClientInfoModel from modelProvider
 * and hands it to proxyProvideClientInfoModel, which calls the module's provideClientInfoModel and
 * null-checks what comes back. Because provideClientInfoModel returns its argument, the result is
 * the provider's model itself, seen through the contract interface.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.ClientInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientInfoModule_ProvideClientInfoModelFactory implements Factory<ClientInfoContract.Model> {
    private final ClientInfoModule module;

    private final Provider<ClientInfoModel> modelProvider;

    public ClientInfoModule_ProvideClientInfoModelFactory(
            ClientInfoModule module, Provider<ClientInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClientInfoContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ClientInfoContract.Model provideInstance(
            ClientInfoModule module, Provider<ClientInfoModel> modelProvider) {
        // modelProvider.get() runs on each call and this factory caches nothing, so sharing one
        // model relies on the provider or the component's scoping.
        return proxyProvideClientInfoModel(module, modelProvider.get());
    }

    public static ClientInfoModule_ProvideClientInfoModelFactory create(
            ClientInfoModule module, Provider<ClientInfoModel> modelProvider) {
        return new ClientInfoModule_ProvideClientInfoModelFactory(module, modelProvider);
    }

    public static ClientInfoContract.Model proxyProvideClientInfoModel(
            ClientInfoModule instance, ClientInfoModel model) {
        // Throws a NullPointerException with this message if the provided model is null.
        return Preconditions.checkNotNull(
                instance.provideClientInfoModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
