/*
 * Dagger component for the depot property screen alone, resolved from DepotPropertyModule and
 * AppComponent, with activity-scoped objects living as long as the built instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.DepotPropertyModule;
import com.calvevia.app.mvp.ui.activity.DepotPropertyActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DepotPropertyModule.class, dependencies = AppComponent.class)
public interface DepotPropertyComponent {
    void inject(DepotPropertyActivity activity);
}
