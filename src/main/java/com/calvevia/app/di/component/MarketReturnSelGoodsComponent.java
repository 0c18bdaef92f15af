/*
 * Dagger component for the two numbered goods selection screens of the market return flow, both
 * fed from MarketReturnSelGoodsModule and AppComponent, each built instance holding its own scoped
 * objects.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.MarketReturnSelGoodsModule;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.marketReturn.MarketReturnSelGoods2Activity;

import dagger.Component;

@ActivityScope
@Component(modules = MarketReturnSelGoodsModule.class, dependencies = AppComponent.class)
public interface MarketReturnSelGoodsComponent {
    void inject(MarketReturnSelGoods1Activity activity);

    void inject(MarketReturnSelGoods2Activity activity);
}
