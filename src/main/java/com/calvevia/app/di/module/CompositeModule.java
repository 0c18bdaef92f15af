/*
 * Dagger module that hands out the CompositeContract.View given to its constructor and binds the
 * Model interface to the supplied CompositeModel. Both bindings are under ActivityScope, so a
 * component of that scope keeps one instance of each.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.CompositeContract;
import com.calvevia.app.mvp.model.CompositeModel;

import dagger.Provides;

@dagger.Module
public class CompositeModule {
    private CompositeContract.View view;

    /**
     * 构建Composite模块时,将View的实现类传进来,这样就可以提供View的实现类给MVP的P层
     * @param view
     */
    public CompositeModule(CompositeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompositeContract.View provideCompositeView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CompositeContract.Model provideCompositeModel(CompositeModel model) {
        return model;
    }
}
