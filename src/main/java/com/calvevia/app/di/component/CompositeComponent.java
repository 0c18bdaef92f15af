/*
 * Dagger component whose only target is the composite details screen, resolved from
 * CompositeModule and the bindings AppComponent exposes.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.CompositeModule;
import com.calvevia.app.mvp.ui.activity.CompositeDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CompositeModule.class, dependencies = AppComponent.class)
public interface CompositeComponent {
    void inject(CompositeDetailsActivity activity);
}
