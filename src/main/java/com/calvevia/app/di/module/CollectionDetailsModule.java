/*
 * Dagger module that supplies the CollectionDetailsContract.View it was constructed with and binds
 * the Model interface to the CollectionDetailsModel that Dagger passes in. Both bindings use
 * ActivityScope, so within a component of that scope each is created once and reused.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.model.CollectionDetailsModel;

import dagger.Provides;

@dagger.Module
public class CollectionDetailsModule {
    private CollectionDetailsContract.View view;

    /**
     * 构建CollectionDetails模块时,将View的实现类传进来,这样就可以提供View的实现类给MVP的P层
     * @param view
     */
    public CollectionDetailsModule(CollectionDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CollectionDetailsContract.View provideCollectionDetailsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    CollectionDetailsContract.Model provideCollectionDetailsModel(CollectionDetailsModel model) {
        return model;
    }
}
