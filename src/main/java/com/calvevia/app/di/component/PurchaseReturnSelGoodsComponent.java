/*
 * Dagger component that fills the @Inject members of both PurchaseReturnSelGoods activities from
 * PurchaseReturnSelGoodsModule and AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PurchaseReturnSelGoodsModule;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSelGoods2Activity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurchaseReturnSelGoodsModule.class)
public interface PurchaseReturnSelGoodsComponent {
    /**
     * Injection follows the declared parameter type, so a subclass passed here gets only the
     * members this class declares.
     */
    void inject(PurchaseReturnSelGoods1Activity activity);
    void inject(PurchaseReturnSelGoods2Activity activity);
}
