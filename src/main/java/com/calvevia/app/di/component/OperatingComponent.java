/*
 * Dagger component giving OperatingActivity its @Inject members from OperatingModule and from what
 * AppComponent exposes, under ActivityScope.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.OperatingModule;
import com.calvevia.app.mvp.ui.activity.OperatingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OperatingModule.class)
public interface OperatingComponent {
    void inject(OperatingActivity activity);
}
