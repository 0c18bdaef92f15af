/*
 * Dagger factory for CommodityContract.Model, built on CommodityModule's provideCustomerModel.
 * get() goes through provideInstance, which takes a CommodityModel from modelProvider and hands it
 * to proxyProvideCustomerModel. That method calls the module method, which returns the same object
 * as the contract type, and rejects null. create() wraps one module and one provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CommodityContract;
import com.calvevia.app.mvp.model.CommodityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommodityModule_ProvideCustomerModelFactory implements Factory<CommodityContract.Model> {
    private final CommodityModule module;

    private final Provider<CommodityModel> modelProvider;

    public CommodityModule_ProvideCustomerModelFactory(
            CommodityModule module, Provider<CommodityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommodityContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CommodityContract.Model provideInstance(
            CommodityModule module, Provider<CommodityModel> modelProvider) {
        // modelProvider is consulted on every call, so one shared model exists only if that
        // provider is scoped.
        return proxyProvideCustomerModel(module, modelProvider.get());
    }

    public static CommodityModule_ProvideCustomerModelFactory create(
            CommodityModule module, Provider<CommodityModel> modelProvider) {
        return new CommodityModule_ProvideCustomerModelFactory(module, modelProvider);
    }

    public static CommodityContract.Model proxyProvideCustomerModel(
            CommodityModule instance, CommodityModel model) {
        return Preconditions.checkNotNull(
                instance.provideCustomerModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
