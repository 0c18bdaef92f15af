/*
 * Dagger component that fills the @Inject members of the four Warehous activities from
 * WarehousModule and from the bindings AppComponent exposes.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.WarehousModule;
import com.calvevia.app.mvp.ui.activity.WarehousAddActivity;
import com.calvevia.app.mvp.ui.activity.WarehousDetailsActivity;
import com.calvevia.app.mvp.ui.activity.WarehousEditActivity;
import com.calvevia.app.mvp.ui.activity.WarehousHistoryActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WarehousModule.class)
public interface WarehousComponent {
    void inject(WarehousAddActivity activity);

    void inject(WarehousDetailsActivity activity);

    void inject(WarehousEditActivity activity);

    void inject(WarehousHistoryActivity activity);
}
