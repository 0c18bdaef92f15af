/*
 * Dagger module for the change log screen: it keeps the view passed in and binds the contract's
 * View to it and its Model to ChangeLogModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ChangeLogContract;
import com.calvevia.app.mvp.model.ChangeLogModel;

import dagger.Provides;

@dagger.Module
public class ChangeLogModule {
    private ChangeLogContract.View view;

    /**
     * 构建ChangeLogModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeLogModule(ChangeLogContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangeLogContract.View provideChangeLogView() {
        return view;
    }

    /**
     * Under ActivityScope a component of that scope hands out a single Model for its lifetime.
     */
    @ActivityScope
    @Provides
    ChangeLogContract.Model provideChangeLogModel(ChangeLogModel model) {
        return model;
    }
}
