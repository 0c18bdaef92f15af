/*
 * Binds the Fast view and model interfaces for Dagger under FragmentScope rather than
 * ActivityScope. The constructor stores the view that provideSqCartView returns, and
 * provideSqCartModel exposes an injected FastModel as its interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.mvp.contract.FastContract;
import com.calvevia.app.mvp.model.FastModel;

import dagger.Provides;

@dagger.Module
public class FastModule {
    private FastContract.View view;

    /**
     * 构建 FastModule时,将FastContract.View 的实现类传进来,这样就可以提供其 View
     */
    public FastModule(FastContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FastContract.View provideSqCartView() {
        return view;
    }

    @FragmentScope
    @Provides
    FastContract.Model provideSqCartModel(FastModel model) {
        return model;
    }
}
