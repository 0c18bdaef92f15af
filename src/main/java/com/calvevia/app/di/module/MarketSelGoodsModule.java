/*
 * Dagger module that keeps the view passed to its constructor and binds it, with an injected
 * MarketSelGoodsModel, to the MarketSelGoodsContract View and Model interfaces within
 * ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.MarketSelGoodsContract;
import com.calvevia.app.mvp.model.MarketSelGoodsModel;

import dagger.Provides;

@dagger.Module
public class MarketSelGoodsModule {
    private MarketSelGoodsContract.View view;

    /**
     * 构建MarketSelGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MarketSelGoodsModule(MarketSelGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarketSelGoodsContract.View provideMarketSelGoodsView() {
        return view;
    }


    /**
     * The model arrives from Dagger and is returned unchanged, exposed only as
     * MarketSelGoodsContract.Model.
     */
    @ActivityScope
    @Provides
    MarketSelGoodsContract.Model provideMarketSelGoodsModel(MarketSelGoodsModel model) {
        return model;
    }
}
