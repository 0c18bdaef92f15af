/*
 * Dagger module that keeps the MarketReturnSelGoodsContract.View given to its constructor and
 * binds it, together with an injected MarketReturnSelGoodsModel, to the contract's View and Model
 * interfaces within ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.MarketReturnSelGoodsContract;
import com.calvevia.app.mvp.model.MarketReturnSelGoodsModel;

import dagger.Provides;

@dagger.Module
public class MarketReturnSelGoodsModule {
    private MarketReturnSelGoodsContract.View view;

    /**
     * 构建MarketReturnSelGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MarketReturnSelGoodsModule(MarketReturnSelGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarketReturnSelGoodsContract.View provideMarketReturnSelGoodsView() {
        return view;
    }


    /**
     * Dagger supplies the MarketReturnSelGoodsModel argument; this method only narrows its type to
     * the contract interface so presenters do not depend on the concrete model.
     */
    @ActivityScope
    @Provides
    MarketReturnSelGoodsContract.Model provideMarketReturnSelGoodsModel(MarketReturnSelGoodsModel model) {
        return model;
    }
}
