/*
 * Binds the purchase-return goods-selection contract pair for activity scope. The view passed to
 * the constructor is returned as the contract view, and an injected PurchaseReturnSelGoodsModel is
 * exposed unchanged as the contract model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PurchaseReturnSelGoodsContract;
import com.calvevia.app.mvp.model.PurchaseReturnSelGoodsModel;

import dagger.Provides;

@dagger.Module
public class PurchaseReturnSelGoodsModule {
    /**
     * Assigned only by the constructor; a null view is not rejected here and fails later in the
     * view factory's null check.
     */
    private PurchaseReturnSelGoodsContract.View view;

    /**
     * 构建PurchaseReturnSelGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PurchaseReturnSelGoodsModule(PurchaseReturnSelGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PurchaseReturnSelGoodsContract.View providePurchaseReturnSelGoodsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PurchaseReturnSelGoodsContract.Model providePurchaseReturnSelGoodsModel(PurchaseReturnSelGoodsModel model) {
        return model;
    }
}
