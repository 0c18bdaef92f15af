/*
 * Dagger component giving SalesPayActivity its @Inject members from SalesModule and from
 * AppComponent, with scoped bindings kept per component instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.SalesModule;
import com.calvevia.app.mvp.ui.activity.SalesPayActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SalesModule.class)
public interface SalesComponent {
    void inject(SalesPayActivity activity);
}
