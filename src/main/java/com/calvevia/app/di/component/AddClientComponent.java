/*
 * Dagger component that serves both the add and the edit client screens from one AddClientModule,
 * so scoped objects are shared only within a single built instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.AddClientModule;
import com.calvevia.app.mvp.ui.activity.AddClientActivity;
import com.calvevia.app.mvp.ui.activity.EditClientActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddClientModule.class, dependencies = AppComponent.class)
public interface AddClientComponent {
    void inject(AddClientActivity activity);

    void inject(EditClientActivity editClientActivity);
}
