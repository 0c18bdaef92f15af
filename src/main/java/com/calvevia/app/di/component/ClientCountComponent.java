/*
 * Dagger component with a single target, the client count activity, whose injected fields come
 * from ClientCountModule or from provision methods on AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ClientCountModule;
import com.calvevia.app.mvp.ui.activity.ClientCountActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ClientCountModule.class, dependencies = AppComponent.class)
public interface ClientCountComponent {
    void inject(ClientCountActivity activity);
}
