/*
 * Dagger component that fills the @Inject members of ReduceAddActivity and ReduceDetailsActivity
 * from ReduceModule and the bindings exposed by AppComponent.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ReduceModule;
import com.calvevia.app.mvp.ui.activity.ReduceAddActivity;
import com.calvevia.app.mvp.ui.activity.ReduceDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReduceModule.class)
public interface ReduceComponent {
    void inject(ReduceAddActivity activity);
    void inject(ReduceDetailsActivity activity);
}
