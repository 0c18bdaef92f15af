/*
 * Dagger component that injects RegisteredActivity and ModifyPawsdActivity, both resolved from
 * RegisteredModule plus AppComponent's exposed bindings under ActivityScope.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.RegisteredModule;
import com.calvevia.app.mvp.ui.activity.ModifyPawsdActivity;
import com.calvevia.app.mvp.ui.activity.RegisteredActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisteredModule.class)
public interface RegisteredComponent {
    void inject(RegisteredActivity activity);
    void inject(ModifyPawsdActivity activity);
}
