/*
 * Dagger component injecting ReconciliationActivity and SalesDegreeActivity, so both resolve their
 * members against the same ReconciliationModule and AppComponent bindings.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ReconciliationModule;
import com.calvevia.app.mvp.ui.activity.ReconciliationActivity;
import com.calvevia.app.mvp.ui.activity.SalesDegreeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReconciliationModule.class)
public interface ReconciliationComponent {
    void inject(ReconciliationActivity activity);
    void inject(SalesDegreeActivity activity);
}
