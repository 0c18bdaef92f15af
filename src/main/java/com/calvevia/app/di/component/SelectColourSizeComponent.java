/*
 * Dagger component injecting SelectColourSizeActivity and ColourLibraryActivity from
 * SelectColourSizeModule and AppComponent's exposed bindings. ActivityScope bindings last as long
 * as the component instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.SelectColourSizeModule;
import com.calvevia.app.mvp.ui.activity.ColourLibraryActivity;
import com.calvevia.app.mvp.ui.activity.SelectColourSizeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectColourSizeModule.class)
public interface SelectColourSizeComponent {
    void inject(SelectColourSizeActivity activity);
    void inject(ColourLibraryActivity activity);
}
