/*
 * Binds the Inventory view and model interfaces for Dagger. The view passed to the constructor is
 * returned unchanged, and the model method exposes an injected InventoryModel under its contract
 * interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.InventoryModel;

import dagger.Provides;

@dagger.Module
public class InventoryModule {
    private InventoryContract.View view;

    /**
     * 构建 InventoryModule时,将InventoryContract.View 的实现类传进来,这样就可以提供 InventoryActivity 的 View
     */
    public InventoryModule(InventoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InventoryContract.View provideInventoryView() {
        return view;
    }

    @ActivityScope
    @Provides
    InventoryContract.Model provideInventoryModel(InventoryModel model) {
        return model;
    }
}
