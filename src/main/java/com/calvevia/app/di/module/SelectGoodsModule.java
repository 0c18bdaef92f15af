/*
 * Keeps the view given to its constructor and hands it out as SelectGoodsContract.View. It binds
 * SelectGoodsContract.Model to whatever SelectGoodsModel the injector passes in. Both bindings
 * carry @ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.SelectGoodsContract;
import com.calvevia.app.mvp.model.SelectGoodsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectGoodsModule {

    /**
     * The constructor does not check this for null. A null view only fails later, when
     * SelectGoodsModule_ProvideSelectGoodsViewFactory rejects the null return with checkNotNull.
     */
    private SelectGoodsContract.View view;

    /**
     * 构建SelectGoodsModule时,将View的實現類傳進來,这样就可以提供View的实现类给presenter
     */
    public SelectGoodsModule(SelectGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectGoodsContract.View provideSelectGoodsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SelectGoodsContract.Model provideSelectGoodsModel(SelectGoodsModel model) {
        return model;
    }
}
