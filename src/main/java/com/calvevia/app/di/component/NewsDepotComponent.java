/*
 * Dagger component that gives three activities their @Inject members, drawing on NewsDepotModule
 * and on the bindings AppComponent exposes. Each inject overload fills only the members of its own
 * parameter type.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.NewsDepotModule;
import com.calvevia.app.mvp.ui.activity.NewsDepotActivity;
import com.calvevia.app.mvp.ui.activity.NewsDepotEditActivity;
import com.calvevia.app.mvp.ui.activity.SupplierActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewsDepotModule.class)
public interface NewsDepotComponent {
    void inject(NewsDepotActivity activity);
    void inject(SupplierActivity activity);
    void inject(NewsDepotEditActivity activity);
}
