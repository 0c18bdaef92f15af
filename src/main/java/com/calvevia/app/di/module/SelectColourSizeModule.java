/*
 * Binds the SelectColourSize screen's contracts for Dagger: the view is the instance passed to the
 * constructor, and the model is the SelectColourSizeModel resolved from the graph, exposed as
 * SelectColourSizeContract.Model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.SelectColourSizeModel;

import dagger.Provides;

@dagger.Module
public class SelectColourSizeModule {
    private SelectColourSizeContract.View view;

    /**
     * 构建SelectColourSizeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SelectColourSizeModule(SelectColourSizeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectColourSizeContract.View provideSelectColourSizeView() {
        return view;
    }


    /**
     * The argument is returned unchanged, tying the contract interface to that class under
     * activity scope.
     */
    @ActivityScope
    @Provides
    SelectColourSizeContract.Model provideSelectColourSizeModel(SelectColourSizeModel model) {
        return model;
    }

}
