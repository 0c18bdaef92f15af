/*
 * Dagger module binding the view given at construction and an injected ManyTaskModel to the
 * ManyTaskContract View and Model interfaces, both within ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ManyTaskContract;
import com.calvevia.app.mvp.model.ManyTaskModel;

import dagger.Provides;

@dagger.Module
public class ManyTaskModule {
    private ManyTaskContract.View view;

    /**
     * 构建ManyTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ManyTaskModule(ManyTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ManyTaskContract.View provideManyTaskView() {
        return view;
    }


    /**
     * Returning the injected model as is lets Dagger construct ManyTaskModel while presenters see
     * only ManyTaskContract.Model.
     */
    @ActivityScope
    @Provides
    ManyTaskContract.Model provideManyTaskModel(ManyTaskModel model) {
        return model;
    }
}
