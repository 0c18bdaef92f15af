/*
 * Dagger factory for CompositeContract.Model. get() calls provideInstance, which pulls a
 * CompositeModel from modelProvider and passes it to proxyProvideCompositeModel. There the
 * module's provideCompositeModel returns that same object as the contract type, and a null result
 * is rejected. create() constructs the factory from one module and one provider.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CompositeContract;
import com.calvevia.app.mvp.model.CompositeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompositeModule_ProvideCompositeModelFactory implements Factory<CompositeContract.Model> {
    private final CompositeModule module;

    private final Provider<CompositeModel> modelProvider;

    public CompositeModule_ProvideCompositeModelFactory(
            CompositeModule module, Provider<CompositeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CompositeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CompositeContract.Model provideInstance(
            CompositeModule module, Provider<CompositeModel> modelProvider) {
        // The provider is asked on each call, so this factory never reuses a model by itself; any
        // sharing comes from the provider's scoping.
        return proxyProvideCompositeModel(module, modelProvider.get());
    }

    public static CompositeModule_ProvideCompositeModelFactory create(
            CompositeModule module, Provider<CompositeModel> modelProvider) {
        return new CompositeModule_ProvideCompositeModelFactory(module, modelProvider);
    }

    public static CompositeContract.Model proxyProvideCompositeModel(
            CompositeModule instance, CompositeModel model) {
        return Preconditions.checkNotNull(
                instance.provideCompositeModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
