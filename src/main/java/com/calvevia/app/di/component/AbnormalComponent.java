/*
 * Dagger component that fills the injected fields of two activities from AbnormalModule and the
 * bindings AppComponent exposes, with each built instance holding its own activity-scoped objects.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.AbnormalModule;
import com.calvevia.app.mvp.ui.activity.AbnormalActivity;
import com.calvevia.app.mvp.ui.activity.AbnormalDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AbnormalModule.class, dependencies = AppComponent.class)
public interface AbnormalComponent {
    void inject(AbnormalActivity activity);

    void inject(AbnormalDetailsActivity activity);
}
