/*
 * Dagger component shared by the depot statistics fragment and the depot analysis and category
 * level activities, so all three rely on the bindings DepotStatisticalModule and AppComponent
 * provide.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.DepotStatisticalModule;
import com.calvevia.app.mvp.ui.activity.CategoryLevelActivity;
import com.calvevia.app.mvp.ui.activity.DepotAnalysisActivity;
import com.calvevia.app.mvp.ui.fragment.DepotStatisticalFragment;

import dagger.Component;

@ActivityScope
@Component(modules = DepotStatisticalModule.class, dependencies = AppComponent.class)
public interface DepotStatisticalComponent {
    void inject(DepotStatisticalFragment fragment);

    void inject(DepotAnalysisActivity depotAnalysisActivity);

    void inject(CategoryLevelActivity categoryLevelActivity);
}
