/*
 * Dagger component that injects four client sales fragments from ClientSalesModule and
 * AppComponent, under ActivityScope even though every target is a fragment.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ClientSalesModule;
import com.calvevia.app.mvp.ui.fragment.ClientBrandFragment;
import com.calvevia.app.mvp.ui.fragment.ClientOrderFragment;
import com.calvevia.app.mvp.ui.fragment.ClientSingleFragment;
import com.calvevia.app.mvp.ui.fragment.ClientSortFragment;

import dagger.Component;

@ActivityScope
@Component(modules = ClientSalesModule.class, dependencies = AppComponent.class)
public interface ClientSalesComponent {
    /**
     * Overloads are chosen by static type, so each fragment must call inject on a reference of its
     * own class for its fields to be filled.
     */
    void inject(ClientSingleFragment clientSingleFragment);

    void inject(ClientOrderFragment clientOrderFragment);

    void inject(ClientBrandFragment clientBrandFragment);

    void inject(ClientSortFragment clientSortFragment);

}
