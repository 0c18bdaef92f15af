/*
 * Dagger component shared by six PurchaseReturn activities. The generated builder takes an
 * AppComponent for the bindings it exposes, and PurchaseReturnTaskModule supplies the rest. Each
 * inject overload fills the @Inject members of its own activity type.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PurchaseReturnTaskModule;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnAddActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnEditActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchaseReturn.PurchaseReturnTaskActivity;

import dagger.Component;

/**
 * Each component instance holds its own ActivityScope bindings, so these activities share them
 * only when they are injected through the same instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurchaseReturnTaskModule.class)
public interface PurchaseReturnTaskComponent {
    void inject(PurchaseReturnTaskActivity activity);
    void inject(PurchaseReturnAddActivity activity);
    void inject(PurchaseReturnFormalEditActivity activity);
    void inject(PurchaseReturnEditActivity activity);
    void inject(PurchaseReturnDetailActivity activity);
    void inject(PurchaseReturnSingleActivity activity);
}
