/*
 * Dagger component that injects the four Transfer activities from TransferModule and the bindings
 * AppComponent exposes.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.TransferModule;
import com.calvevia.app.mvp.ui.activity.TransferAddActivity;
import com.calvevia.app.mvp.ui.activity.TransferDetailsActivity;
import com.calvevia.app.mvp.ui.activity.TransferEditActivity;
import com.calvevia.app.mvp.ui.activity.TransferHistoryActivity;

import dagger.Component;

/**
 * Building it needs an AppComponent instance, and ActivityScope bindings are then created once per
 * component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransferModule.class)
public interface TransferComponent {
    void inject(TransferHistoryActivity activity);
    void inject(TransferEditActivity activity);
    void inject(TransferDetailsActivity activity);

    void inject(TransferAddActivity activity);
}
