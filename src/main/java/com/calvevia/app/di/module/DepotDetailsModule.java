/*
 * Binds the DepotDetails view and model interfaces for Dagger. The view passed to the constructor
 * is returned unchanged on every request, and the model interface is met by whatever
 * DepotDetailsModel instance the graph injects.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.DepotDetailsContract;
import com.calvevia.app.mvp.model.DepotDetailsModel;

import dagger.Provides;

@dagger.Module
public class DepotDetailsModule {
    private DepotDetailsContract.View view;

    /**
     * 构建 DepotDetailsModule时,将DepotDetailsContract.View 的实现类传进来,这样就可以提供 DepotDetailsActivity 的 View
     */
    public DepotDetailsModule(DepotDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DepotDetailsContract.View provideDepotDetailsView() {
        return view;
    }

    @ActivityScope
    @Provides
    DepotDetailsContract.Model provideDepotDetailsModel(DepotDetailsModel model) {
        return model;
    }
}
