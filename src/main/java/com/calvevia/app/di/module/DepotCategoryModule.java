/*
 * Dagger module that exposes the DepotCategoryContract.View passed to its constructor and binds
 * the Model interface to the supplied DepotCategoryModel. Both bindings are ActivityScope, so a
 * component of that scope creates each once and reuses it.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.DepotCategoryContract;
import com.calvevia.app.mvp.model.DepotCategoryModel;

import dagger.Provides;

@dagger.Module
public class DepotCategoryModule {
    private DepotCategoryContract.View view;

    /**
     * 构建DepotCategory模块时,将View的实现类传进来,这样就可以提供View的实现类给MVP的P层
     * @param view
     */
    public DepotCategoryModule(DepotCategoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DepotCategoryContract.View provideDepotCategoryView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DepotCategoryContract.Model provideDepotCategoryModel(DepotCategoryModel model) {
        return model;
    }
}
