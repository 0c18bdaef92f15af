/*
 * Binds the DepotProperty view and model interfaces for Dagger. The constructor stores the view,
 * which the view method returns as given, while the model method just narrows an injected
 * DepotPropertyModel to its contract interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.DepotPropertyContract;
import com.calvevia.app.mvp.model.DepotPropertyModel;

import dagger.Provides;

@dagger.Module
public class DepotPropertyModule {
    private DepotPropertyContract.View view;

    /**
     * 构建 DepotPropertyModule时,将DepotPropertyContract.View 的实现类传进来,这样就可以提供 DepotPropertyActivity 的 View
     */
    public DepotPropertyModule(DepotPropertyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DepotPropertyContract.View provideDepotPropertyView() {
        return view;
    }

    @ActivityScope
    @Provides
    DepotPropertyContract.Model provideDepotPropertyModel(DepotPropertyModel model) {
        return model;
    }
}
