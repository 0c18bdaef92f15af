/*
 * Dagger factory returning the CommodityContract.View held by a CommodityModule through its
 * provideCustomerView method. get(), provideInstance and proxyProvideCustomerView form one chain,
 * and create() builds the factory for one module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CommodityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommodityModule_ProvideCustomerViewFactory implements Factory<CommodityContract.View> {
    private final CommodityModule module;

    public CommodityModule_ProvideCustomerViewFactory(CommodityModule module) {
        this.module = module;
    }

    @Override
    public CommodityContract.View get() {
        return provideInstance(module);
    }

    public static CommodityContract.View provideInstance(CommodityModule module) {
        return proxyProvideCustomerView(module);
    }

    public static CommodityModule_ProvideCustomerViewFactory create(CommodityModule module) {
        return new CommodityModule_ProvideCustomerViewFactory(module);
    }

    public static CommodityContract.View proxyProvideCustomerView(CommodityModule instance) {
        // A module constructed with a null view makes this throw a NullPointerException carrying
        // the message below.
        return Preconditions.checkNotNull(
                instance.provideCustomerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
