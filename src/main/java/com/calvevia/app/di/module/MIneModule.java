/*
 * Dagger module that keeps the view passed to its constructor and exposes it, along with an
 * injected MIneModel, under the MIneContract interfaces, both within FragmentScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.mvp.contract.MIneContract;
import com.calvevia.app.mvp.model.MIneModel;

import dagger.Provides;

@dagger.Module
public class MIneModule {
    private MIneContract.View view;

    /**
     * 构建MIneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MIneModule(MIneContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MIneContract.View provideUserMIneView() {
        return view;
    }


    /**
     * Dagger builds the model and it is returned unchanged, typed as MIneContract.Model so
     * presenters depend only on the interface.
     */
    @FragmentScope
    @Provides
    MIneContract.Model provideUserMIneModel(MIneModel model) {
        return model;
    }
}
