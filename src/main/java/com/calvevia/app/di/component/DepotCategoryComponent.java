/*
 * Dagger component whose only target is the depot category screen, filled from DepotCategoryModule
 * and AppComponent; the builder needs an AppComponent before build.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.DepotCategoryModule;
import com.calvevia.app.mvp.ui.activity.DepotCategoryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DepotCategoryModule.class, dependencies = AppComponent.class)
public interface DepotCategoryComponent {
    void inject(DepotCategoryActivity activity);
}
