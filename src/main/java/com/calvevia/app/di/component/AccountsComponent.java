/*
 * Dagger component shared by four account screens, drawing on AccountsModule and AppComponent; its
 * generated builder must be given an AppComponent before build is called.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.AccountsModule;
import com.calvevia.app.mvp.ui.activity.Accounts1Activity;
import com.calvevia.app.mvp.ui.activity.Accounts2Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle1Activity;
import com.calvevia.app.mvp.ui.activity.AccountsSettle2Activity;

import dagger.Component;

/**
 * Scoped bindings in AccountsModule must carry ActivityScope, or Dagger rejects this component at
 * compile time.
 */
@ActivityScope
@Component(modules = AccountsModule.class, dependencies = AppComponent.class)
public interface AccountsComponent {

    void inject(Accounts1Activity accountsActivity);

    void inject(AccountsSettle1Activity accountsSettle1Activity);

    void inject(AccountsSettle2Activity accountsSettle2Activity);

    void inject(Accounts2Activity accounts2Activity);

}
