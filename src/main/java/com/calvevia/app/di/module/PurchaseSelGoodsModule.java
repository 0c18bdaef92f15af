/*
 * Binds the PurchaseSelGoods screen's view and model contracts for Dagger: the view comes from the
 * instance passed to the constructor, and the model is the concrete PurchaseSelGoodsModel narrowed
 * to its contract interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PurchaseSelGoodsContract;
import com.calvevia.app.mvp.model.PurchaseSelGoodsModel;

import dagger.Provides;

@dagger.Module
public class PurchaseSelGoodsModule {
    private PurchaseSelGoodsContract.View view;

    /**
     * 构建PurchaseSelGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PurchaseSelGoodsModule(PurchaseSelGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PurchaseSelGoodsContract.View providePurchaseSelGoodsView() {
        return view;
    }


    /**
     * Returning the argument unchanged maps the contract interface onto the implementation Dagger
     * resolves from the graph.
     */
    @ActivityScope
    @Provides
    PurchaseSelGoodsContract.Model providePurchaseSelGoodsModel(PurchaseSelGoodsModel model) {
        return model;
    }

}
