/*
 * Dagger component for the collection details screen and the sales wait-pay screen; both draw from
 * CollectionDetailsModule and AppComponent, and each built instance keeps its own activity-scoped
 * objects.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.CollectionDetailsModule;
import com.calvevia.app.mvp.ui.activity.CollectionDetailsActivity;
import com.calvevia.app.mvp.ui.activity.SalesWaitPayActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CollectionDetailsModule.class, dependencies = AppComponent.class)
public interface CollectionDetailsComponent {
    void inject(CollectionDetailsActivity activity);
    void inject(SalesWaitPayActivity salesWaitPayActivity);
}
