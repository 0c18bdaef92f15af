/*
 * Binds the PurchaseTask screen's contracts for Dagger: the view is the instance handed to the
 * constructor, and the model is whatever PurchaseTaskModel the graph supplies, exposed under
 * PurchaseTaskContract.Model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PurchaseTaskContract;
import com.calvevia.app.mvp.model.PurchaseTaskModel;

import dagger.Provides;

@dagger.Module
public class PurchaseTaskModule {
    private PurchaseTaskContract.View view;

    /**
     * 构建PurchaseTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PurchaseTaskModule(PurchaseTaskContract.View view) {
        this.view = view;
    }

    /**
     * Both bindings are activity-scoped, so the installing component must share that scope.
     */
    @ActivityScope
    @Provides
    PurchaseTaskContract.View providePurchaseTaskView() {
        return view;
    }


    @ActivityScope
    @Provides
    PurchaseTaskContract.Model providePurchaseTaskModel(PurchaseTaskModel model) {
        return model;
    }

}
