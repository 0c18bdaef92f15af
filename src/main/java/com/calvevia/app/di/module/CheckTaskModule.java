/*
 * Dagger module for the check task screen: it stores the view passed in and binds the contract's
 * View to it and its Model to CheckTaskModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.CheckTaskModel;

import dagger.Provides;

@dagger.Module
public class CheckTaskModule {
    private CheckTaskContract.View view;

    /**
     * 构建CheckTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CheckTaskModule(CheckTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckTaskContract.View provideCheckTaskView() {
        return view;
    }

    /**
     * ActivityScope makes a component of that scope create one Model and reuse it for its
     * lifetime.
     */
    @ActivityScope
    @Provides
    CheckTaskContract.Model provideCheckTaskModel(CheckTaskModel model) {
        return model;
    }
}
