/*
 * Dagger module that binds the view passed to its constructor and an injected MarketTaskModel to
 * the MarketTaskContract View and Model interfaces, each within ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.MarketTaskContract;
import com.calvevia.app.mvp.model.MarketTaskModel;

import dagger.Provides;

@dagger.Module
public class MarketTaskModule {
    private MarketTaskContract.View view;

    /**
     * 构建MarketTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MarketTaskModule(MarketTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarketTaskContract.View provideMarketTaskView() {
        return view;
    }


    /**
     * Dagger constructs MarketTaskModel; returning it unchanged lets presenters see only
     * MarketTaskContract.Model.
     */
    @ActivityScope
    @Provides
    MarketTaskContract.Model provideMarketTaskModel(MarketTaskModel model) {
        return model;
    }
}
