/*
 * Dagger component for seven Purchase activities, drawing bindings from PurchaseTaskModule and
 * from AppComponent. Dagger fails the build if any @Inject member of these activities has no
 * binding in either source.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PurchaseTaskModule;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseAddActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseEditActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseListActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseSingleActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;

import dagger.Component;

/**
 * Only the provision methods declared on AppComponent are visible here, not every binding held
 * inside it.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurchaseTaskModule.class)
public interface PurchaseTaskComponent {
    void inject(PurchaseTaskActivity activity);
    void inject(PurchaseAddActivity activity);
    void inject(PurchaseFormalEditActivity activity);
    void inject(PurchaseEditActivity activity);
    void inject(PurchaseDetailActivity activity);
    void inject(PurchaseSingleActivity activity);
    /**
     * The overload is chosen by static type at compile time.
     */
    void inject(PurchaseListActivity activity);
}
