/*
 * Dagger factory yielding the ClientSalesContract.View stored in a ClientSalesModule. get()
 * delegates to provideInstance and then to proxyProvideClientSalesView, which calls the module's
 * provideClientSalesView; create() wraps a single module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientSalesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientSalesModule_ProvideClientSalesViewFactory implements Factory<ClientSalesContract.View> {
    private final ClientSalesModule module;

    public ClientSalesModule_ProvideClientSalesViewFactory(ClientSalesModule module) {
        this.module = module;
    }

    @Override
    public ClientSalesContract.View get() {
        return provideInstance(module);
    }

    public static ClientSalesContract.View provideInstance(ClientSalesModule module) {
        return proxyProvideClientSalesView(module);
    }

    public static ClientSalesModule_ProvideClientSalesViewFactory create(ClientSalesModule module) {
        return new ClientSalesModule_ProvideClientSalesViewFactory(module);
    }

    public static ClientSalesContract.View proxyProvideClientSalesView(ClientSalesModule instance) {
        // The module returns the view it was constructed with, so a null there surfaces here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideClientSalesView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
