/*
 * Dagger factory returning the ClientInfoContract.View held by a ClientInfoModule. get(),
 * provideInstance and proxyProvideClientInfoView form one chain that ends in the module's
 * provideClientInfoView, and create() builds the factory around one module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.ClientInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientInfoModule_ProvideClientInfoViewFactory implements Factory<ClientInfoContract.View> {
    private final ClientInfoModule module;

    public ClientInfoModule_ProvideClientInfoViewFactory(ClientInfoModule module) {
        this.module = module;
    }

    @Override
    public ClientInfoContract.View get() {
        return provideInstance(module);
    }

    public static ClientInfoContract.View provideInstance(ClientInfoModule module) {
        return proxyProvideClientInfoView(module);
    }

    public static ClientInfoModule_ProvideClientInfoViewFactory create(ClientInfoModule module) {
        return new ClientInfoModule_ProvideClientInfoViewFactory(module);
    }

    public static ClientInfoContract.View proxyProvideClientInfoView(ClientInfoModule instance) {
        // A module constructed with a null view fails here with a NullPointerException carrying
        // the message below.
        return Preconditions.checkNotNull(
                instance.provideClientInfoView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
