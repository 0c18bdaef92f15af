/*
 * Dagger component for the inventory screens and the depot selection screen, filled from
 * InventoryModule and AppComponent; each built instance keeps its own activity-scoped objects.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.InventoryModule;
import com.calvevia.app.mvp.ui.activity.InventoryActivity;
import com.calvevia.app.mvp.ui.activity.InventoryManageActivity;
import com.calvevia.app.mvp.ui.activity.InventoryManageInfoActivity;
import com.calvevia.app.mvp.ui.activity.InventorySelectActivity;
import com.calvevia.app.mvp.ui.activity.SelectDepotActivity;

import dagger.Component;

@ActivityScope
@Component(modules = InventoryModule.class, dependencies = AppComponent.class)
public interface InventoryComponent {
    void inject(InventoryActivity activity);

    void inject(InventorySelectActivity inventorySelectActivity);

    void inject(InventoryManageActivity inventoryManageActivity);

    void inject(InventoryManageInfoActivity inventoryManageInfoActivity);

    /**
     * SelectDepotActivity is injected through this component, so its dependencies must be among
     * InventoryModule's bindings or AppComponent's provisions.
     */
    void inject(SelectDepotActivity selectDepotActivity);
}
