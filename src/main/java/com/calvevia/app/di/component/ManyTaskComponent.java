/*
 * Dagger component whose single target is the many-task screen, resolved from ManyTaskModule and
 * AppComponent, with activity-scoped objects kept per built instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ManyTaskModule;
import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ManyTaskModule.class, dependencies = AppComponent.class)
public interface ManyTaskComponent {
    void inject(ManyTaskActivity activity);
}
