/*
 * Fragment-scoped Dagger component that injects the draft fragment and two draft activities;
 * FastModule's scoped bindings must use FragmentScope, and each built instance keeps its own.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.calvevia.app.di.module.FastModule;
import com.calvevia.app.mvp.ui.activity.DraftActivity;
import com.calvevia.app.mvp.ui.activity.DraftEditActivity;
import com.calvevia.app.mvp.ui.fragment.DraftFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FastModule.class, dependencies = AppComponent.class)
public interface FastComponent {
    void inject(DraftFragment fragment);

    void inject(DraftActivity draftActivity);

    void inject(DraftEditActivity draftEditActivity);
}
