/*
 * Binds the DepotStatistical view and model interfaces for Dagger. The constructor takes the view
 * instance and the view method hands it back unchanged, while the model method exposes an injected
 * DepotStatisticalModel under its contract interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.DepotStatisticalModel;

import dagger.Provides;

@dagger.Module
public class DepotStatisticalModule {
    private DepotStatisticalContract.View view;

    /**
     * 构建 DepotStatisticalModule时,将DepotStatisticalContract.View 的实现类传进来,这样就可以提供 DepotStatisticalActivity 的 View
     */
    public DepotStatisticalModule(DepotStatisticalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DepotStatisticalContract.View provideDepotStatisticalView() {
        return view;
    }

    @ActivityScope
    @Provides
    DepotStatisticalContract.Model provideDepotStatisticalModel(DepotStatisticalModel model) {
        return model;
    }
}
