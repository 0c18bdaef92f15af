/*
 * Binds the Sales screen's contracts for Dagger: the view given to the constructor and the
 * SalesModel from the graph, exposed as SalesContract.View and SalesContract.Model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.SalesContract;
import com.calvevia.app.mvp.model.SalesModel;

import dagger.Provides;

@dagger.Module
public class SalesModule {
    private SalesContract.View view;

    /**
     * 构建SalesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SalesModule(SalesContract.View view) {
        this.view = view;
    }

    /**
     * The installing component must carry the same activity scope.
     */
    @ActivityScope
    @Provides
    SalesContract.View provideSalesView() {
        return view;
    }


    @ActivityScope
    @Provides
    SalesContract.Model provideSalesModel(SalesModel model) {
        return model;
    }

}
