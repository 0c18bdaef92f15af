/*
 * Dagger factory returning the CompositeContract.View stored in a CompositeModule. get() delegates
 * to provideInstance and then to proxyProvideCompositeView, which calls the module's
 * provideCompositeView; create() wraps one module instance.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.CompositeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeModule_ProvideCompositeViewFactory implements Factory<CompositeContract.View> {
    private final CompositeModule module;

    public CompositeModule_ProvideCompositeViewFactory(CompositeModule module) {
        this.module = module;
    }

    @Override
    public CompositeContract.View get() {
        return provideInstance(module);
    }

    public static CompositeContract.View provideInstance(CompositeModule module) {
        return proxyProvideCompositeView(module);
    }

    public static CompositeModule_ProvideCompositeViewFactory create(CompositeModule module) {
        return new CompositeModule_ProvideCompositeViewFactory(module);
    }

    public static CompositeContract.View proxyProvideCompositeView(CompositeModule instance) {
        // If the module was constructed with a null view, this throws a NullPointerException with
        // the message below instead of injecting null.
        return Preconditions.checkNotNull(
                instance.provideCompositeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
