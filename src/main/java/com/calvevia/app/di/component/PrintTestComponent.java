/*
 * Dagger component injecting PrintActivity and CustomizePreviewActivity from PrintTestModule and
 * from AppComponent's exposed bindings. ActivityScope bindings live as long as the component
 * instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.PrintTestModule;
import com.calvevia.app.print.CustomizePreviewActivity;
import com.calvevia.app.print.PrintActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PrintTestModule.class)
public interface PrintTestComponent {
    void inject(PrintActivity activity);
    void inject(CustomizePreviewActivity activity);
}
