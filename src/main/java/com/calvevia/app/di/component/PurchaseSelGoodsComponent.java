/*
 * Dagger component injecting the two PurchaseSelGoods activities from PurchaseSelGoodsModule and
 * the bindings AppComponent exposes. ActivityScope bindings are kept per component instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PurchaseSelGoodsModule;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSelGoods2Activity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurchaseSelGoodsModule.class)
public interface PurchaseSelGoodsComponent {
    void inject(PurchaseSelGoods1Activity activity);
    void inject(PurchaseSelGoods2Activity activity);
}
