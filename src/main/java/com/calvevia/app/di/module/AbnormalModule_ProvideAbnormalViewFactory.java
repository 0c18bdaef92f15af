/*
 * Hands out the view that AbnormalModule was built with, reading it from the module on each get()
 * and failing fast if it is null.
 */
package com.calvevia.app.di.module;

import com.calvevia.app.mvp.contract.AbnormalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbnormalModule_ProvideAbnormalViewFactory implements Factory<AbnormalContract.View> {
    private final AbnormalModule module;

    public AbnormalModule_ProvideAbnormalViewFactory(AbnormalModule module) {
        this.module = module;
    }

    @Override
    public AbnormalContract.View get() {
        return provideInstance(module);
    }

    public static AbnormalContract.View provideInstance(AbnormalModule module) {
        return proxyProvideAbnormalView(module);
    }

    public static AbnormalModule_ProvideAbnormalViewFactory create(AbnormalModule module) {
        return new AbnormalModule_ProvideAbnormalViewFactory(module);
    }

    public static AbnormalContract.View proxyProvideAbnormalView(AbnormalModule instance) {
        // A module built with a null view still constructs, but the first request for the View
        // ends here in a NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideAbnormalView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
