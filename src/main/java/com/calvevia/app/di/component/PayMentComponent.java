/*
 * Dagger component that injects the three PayMent activities from PayMentModule and from the
 * bindings AppComponent exposes.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PayMentModule;
import com.calvevia.app.mvp.ui.activity.PayMentActivity;
import com.calvevia.app.mvp.ui.activity.PayMentDetailsActivity;
import com.calvevia.app.mvp.ui.activity.PayMentEditActivity;

import dagger.Component;

/**
 * Bindings marked ActivityScope are built once per component instance and reused by later inject
 * calls on that same instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayMentModule.class)
public interface PayMentComponent {
    void inject(PayMentActivity activity);
    void inject(PayMentDetailsActivity activity);

    void inject(PayMentEditActivity activity);
}
