/*
 * Binds the Hardware view and model interfaces for Dagger. The constructor supplies the view that
 * the view method returns unchanged, and the model method passes an injected HardwareModel through
 * as its interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.HardwareContract;
import com.calvevia.app.mvp.model.HardwareModel;

import dagger.Provides;

@dagger.Module
public class HardwareModule {
    private HardwareContract.View view;

    /**
     * 构建 HardwareModule时,将HardwareContract.View 的实现类传进来,这样就可以提供 HardwareActivity 的 View
     */
    public HardwareModule(HardwareContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HardwareContract.View provideHardwareView() {
        return view;
    }

    @ActivityScope
    @Provides
    HardwareContract.Model provideHardwareModel(HardwareModel model) {
        return model;
    }
}
