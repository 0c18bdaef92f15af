/*
 * Dagger component that injects only the depot details screen from DepotDetailsModule and
 * AppComponent's exposed provisions; a type bound in both places is a compile error.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.DepotDetailsModule;
import com.calvevia.app.mvp.ui.activity.DepotDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DepotDetailsModule.class, dependencies = AppComponent.class)
public interface DepotDetailsComponent {
    void inject(DepotDetailsActivity activity);
}
