/*
 * Dagger component shared by the change-log screen and the commodity adjustment history screen,
 * both fed from ChangeLogModule plus the bindings AppComponent exposes to dependent components.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ChangeLogModule;
import com.calvevia.app.mvp.ui.activity.AdjustCommodityHistoryActivity;
import com.calvevia.app.mvp.ui.activity.ChangeLogActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeLogModule.class, dependencies = AppComponent.class)
public interface ChangeLogComponent {
    void inject(ChangeLogActivity activity);

    void inject(AdjustCommodityHistoryActivity adjustCommodityHistoryActivity);
}
