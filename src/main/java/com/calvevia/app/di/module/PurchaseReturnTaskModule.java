/*
 * Binds the purchase-return task contract pair for activity scope. The constructor's view is
 * returned as the contract view, and an injected PurchaseReturnTaskModel is exposed unchanged as
 * the contract model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PurchaseReturnTaskContract;
import com.calvevia.app.mvp.model.PurchaseReturnTaskModel;

import dagger.Provides;

@dagger.Module
public class PurchaseReturnTaskModule {
    /**
     * Set only in the constructor; null here is not rejected and fails later in the view factory's
     * null check.
     */
    private PurchaseReturnTaskContract.View view;

    /**
     * 构建PurchaseReturnTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PurchaseReturnTaskModule(PurchaseReturnTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PurchaseReturnTaskContract.View providePurchaseReturnTaskView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PurchaseReturnTaskContract.Model providePurchaseReturnTaskModel(PurchaseReturnTaskModel model) {
        return model;
    }
}
