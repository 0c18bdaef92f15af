/*
 * Dagger module that binds the view passed to its constructor and an injected
 * MarketReturnTaskModel to the MarketReturnTaskContract View and Model interfaces, each within
 * ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.MarketReturnTaskContract;
import com.calvevia.app.mvp.model.MarketReturnTaskModel;

import dagger.Provides;

@dagger.Module
public class MarketReturnTaskModule {
    private MarketReturnTaskContract.View view;

    /**
     * 构建MarketReturnTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MarketReturnTaskModule(MarketReturnTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarketReturnTaskContract.View provideMarketReturnTaskView() {
        return view;
    }


    /**
     * Dagger creates the MarketReturnTaskModel; returning it unchanged gives presenters only the
     * contract's Model type.
     */
    @ActivityScope
    @Provides
    MarketReturnTaskContract.Model provideMarketReturnTaskModel(MarketReturnTaskModel model) {
        return model;
    }
}
