/*
 * Dagger component giving the address list and address edit screens their injected fields from
 * BookAddressModule and AppComponent, with scoped objects kept per built instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.BookAddressModule;
import com.calvevia.app.mvp.ui.activity.BookAddressActivity;
import com.calvevia.app.mvp.ui.activity.BookEditAddressActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BookAddressModule.class, dependencies = AppComponent.class)
public interface BookAddressComponent {
    void inject(BookAddressActivity activity);

    void inject(BookEditAddressActivity bookEditAddressActivity);
}
