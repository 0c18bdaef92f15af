/*
 * Dagger component injecting two fragments under ActivityScope; any scoped binding in BookModule
 * must use that same annotation, and AppComponent supplies whatever the module does not bind.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.BookModule;
import com.calvevia.app.mvp.ui.fragment.BookClientFragment;
import com.calvevia.app.mvp.ui.fragment.BookSupplyFragment;

import dagger.Component;

@ActivityScope
@Component(modules = BookModule.class, dependencies = AppComponent.class)
public interface BookComponent {
    void inject(BookClientFragment clientFragment);

    void inject(BookSupplyFragment supplyFragment);
}
