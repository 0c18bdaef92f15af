/*
 * Binds the Reduce screen's contracts for Dagger: the view passed to the constructor and the
 * ReduceModel from the graph, exposed as ReduceContract.View and ReduceContract.Model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ReduceContract;
import com.calvevia.app.mvp.model.ReduceModel;

import dagger.Provides;

@dagger.Module
public class ReduceModule {
    private ReduceContract.View view;

    /**
     * 构建ReduceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReduceModule(ReduceContract.View view) {
        this.view = view;
    }

    /**
     * Activity-scoped, so one component instance keeps one view binding.
     */
    @ActivityScope
    @Provides
    ReduceContract.View provideReduceView() {
        return view;
    }


    @ActivityScope
    @Provides
    ReduceContract.Model provideReduceModel(ReduceModel model) {
        return model;
    }

}
