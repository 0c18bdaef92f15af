/*
 * Dagger component for four SelectGoods activities, all resolved against SelectGoodsModule and the
 * bindings AppComponent exposes.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.SelectGoodsModule;
import com.calvevia.app.mvp.ui.activity.SelectGoods1Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoods2Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber2Activity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectGoodsModule.class)
public interface SelectGoodsComponent {
    /**
     * Overloads are picked by static type at compile time, and an activity not listed here cannot
     * be injected by this component.
     */
    void inject(SelectGoods1Activity activity);
    void inject(SelectGoods2Activity activity);
    void inject(SelectGoodsNumber1Activity activity);
    void inject(SelectGoodsNumber2Activity activity);
}
