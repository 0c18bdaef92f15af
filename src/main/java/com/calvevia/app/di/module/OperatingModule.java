/*
 * Binds the operating contract pair for activity scope: the view given to the constructor is
 * handed out as the contract view, and an injected OperatingModel is exposed as the contract
 * model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.OperatingContract;
import com.calvevia.app.mvp.model.OperatingModel;

import dagger.Provides;

@dagger.Module
public class OperatingModule {
    /**
     * Only the constructor assigns this; passing null surfaces as a NullPointerException in the
     * view factory.
     */
    private OperatingContract.View view;

    /**
     * 构建OperatingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OperatingModule(OperatingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OperatingContract.View provideOperatingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OperatingContract.Model provideOperatingModel(OperatingModel model) {
        return model;
    }
}
