/*
 * Stores the view given to its constructor and hands it out as WarehousContract.View.
 * WarehousContract.Model is bound to the WarehousModel the injector supplies. Both provide methods
 * are @ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.WarehousContract;
import com.calvevia.app.mvp.model.WarehousModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WarehousModule {
    /**
     * Set only in the constructor and read only by provideWarehousView. A null is not caught here
     * but by WarehousModule_ProvideWarehousViewFactory.
     */
    private WarehousContract.View view;

    /**
     * 构建WarehousModule时,将View的實現類傳進來,这样就可以提供View的实现类给presenter
     */
    public WarehousModule(WarehousContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WarehousContract.View provideWarehousView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WarehousContract.Model provideWarehousModel(WarehousModel model) {
        return model;
    }
}
