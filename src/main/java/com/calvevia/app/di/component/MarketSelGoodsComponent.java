/*
 * Dagger component for the two numbered goods selection screens of the market flow, fed from
 * MarketSelGoodsModule and AppComponent rather than from the market return module.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.MarketSelGoodsModule;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;

import dagger.Component;

@ActivityScope
@Component(modules = MarketSelGoodsModule.class, dependencies = AppComponent.class)
public interface MarketSelGoodsComponent {
    void inject(MarketSelGoods1Activity activity);

    void inject(MarketSelGoods2Activity activity);
}
