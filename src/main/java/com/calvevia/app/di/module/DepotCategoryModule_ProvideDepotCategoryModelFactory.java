/*
 * Dagger factory for DepotCategoryContract.Model. get() runs provideInstance, which fetches a
 * DepotCategoryModel from modelProvider and hands it to proxyProvideDepotCategoryModel. That
 * method calls the module's provideDepotCategoryModel, which returns its argument unchanged as the
 * contract type, and rejects null. create() builds the factory around one module and one provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.DepotCategoryContract;
import com.calvevia.app.mvp.model.DepotCategoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepotCategoryModule_ProvideDepotCategoryModelFactory implements Factory<DepotCategoryContract.Model> {
    private final DepotCategoryModule module;

    private final Provider<DepotCategoryModel> modelProvider;

    public DepotCategoryModule_ProvideDepotCategoryModelFactory(
            DepotCategoryModule module, Provider<DepotCategoryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DepotCategoryContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static DepotCategoryContract.Model provideInstance(
            DepotCategoryModule module, Provider<DepotCategoryModel> modelProvider) {
        // Each call asks modelProvider anew and this factory stores no result, so a shared model
        // depends on the provider's scoping.
        return proxyProvideDepotCategoryModel(module, modelProvider.get());
    }

    public static DepotCategoryModule_ProvideDepotCategoryModelFactory create(
            DepotCategoryModule module, Provider<DepotCategoryModel> modelProvider) {
        return new DepotCategoryModule_ProvideDepotCategoryModelFactory(module, modelProvider);
    }

    public static DepotCategoryContract.Model proxyProvideDepotCategoryModel(
            DepotCategoryModule instance, DepotCategoryModel model) {
        // A null model throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDepotCategoryModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
