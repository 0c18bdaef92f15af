/*
 * Dagger component shared by the client details, client details info and supplier details screens;
 * the supplier screen's parameter is named clientDetailsActivity, but Dagger picks the overload by
 * the declared type alone.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.ClientInfoModule;
import com.calvevia.app.mvp.ui.activity.ClientDetailsActivity;
import com.calvevia.app.mvp.ui.activity.ClientDetailsInfoActivity;
import com.calvevia.app.mvp.ui.activity.SupplierDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ClientInfoModule.class, dependencies = AppComponent.class)
public interface ClientInfoComponent {
    void inject(ClientDetailsActivity activity);
    void inject(SupplierDetailsActivity clientDetailsActivity);
    void inject(ClientDetailsInfoActivity clientDetailsInfoActivity);

}
