/*
 * Dagger factory for CollectionDetailsContract.Model. get() routes through provideInstance, which
 * takes a CollectionDetailsModel from modelProvider and passes it to
 * proxyProvideCollectionDetailsModel. There the module's provideCollectionDetailsModel returns
 * that same object typed as the contract, and a null result is rejected. The static methods let
 * this path run without a factory instance, while create() builds one for a given module and
 * provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.model.CollectionDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionDetailsModule_ProvideCollectionDetailsModelFactory implements Factory<CollectionDetailsContract.Model> {
    private final CollectionDetailsModule module;

    private final Provider<CollectionDetailsModel> modelProvider;

    public CollectionDetailsModule_ProvideCollectionDetailsModelFactory(
            CollectionDetailsModule module, Provider<CollectionDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CollectionDetailsContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CollectionDetailsContract.Model provideInstance(
            CollectionDetailsModule module, Provider<CollectionDetailsModel> modelProvider) {
        // No caching happens here: each get() asks modelProvider again, so reuse of a model
        // depends on that provider.
        return proxyProvideCollectionDetailsModel(module, modelProvider.get());
    }

    public static CollectionDetailsModule_ProvideCollectionDetailsModelFactory create(
            CollectionDetailsModule module, Provider<CollectionDetailsModel> modelProvider) {
        return new CollectionDetailsModule_ProvideCollectionDetailsModelFactory(module, modelProvider);
    }

    public static CollectionDetailsContract.Model proxyProvideCollectionDetailsModel(
            CollectionDetailsModule instance, CollectionDetailsModel model) {
        return Preconditions.checkNotNull(
                instance.provideCollectionDetailsModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
