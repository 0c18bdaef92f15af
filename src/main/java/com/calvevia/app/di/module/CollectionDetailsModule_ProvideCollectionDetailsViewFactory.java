/*
 * Dagger factory that returns the CollectionDetailsContract.View kept by a
 * CollectionDetailsModule. get() calls provideInstance, which calls
 * proxyProvideCollectionDetailsView, which in turn calls the module's provideCollectionDetailsView
 * and checks the result for null. create() constructs the factory around one module.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CollectionDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionDetailsModule_ProvideCollectionDetailsViewFactory implements Factory<CollectionDetailsContract.View> {
    private final CollectionDetailsModule module;

    public CollectionDetailsModule_ProvideCollectionDetailsViewFactory(CollectionDetailsModule module) {
        this.module = module;
    }

    @Override
    public CollectionDetailsContract.View get() {
        return provideInstance(module);
    }

    public static CollectionDetailsContract.View provideInstance(CollectionDetailsModule module) {
        return proxyProvideCollectionDetailsView(module);
    }

    public static CollectionDetailsModule_ProvideCollectionDetailsViewFactory create(CollectionDetailsModule module) {
        return new CollectionDetailsModule_ProvideCollectionDetailsViewFactory(module);
    }

    public static CollectionDetailsContract.View proxyProvideCollectionDetailsView(CollectionDetailsModule instance) {
        // The module returns the view it received at construction, so passing it null makes this
        // throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideCollectionDetailsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
