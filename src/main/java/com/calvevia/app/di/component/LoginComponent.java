/*
 * Dagger component shared by the login, child login and select screens, resolving their injected
 * fields from LoginModule and the provisions AppComponent exposes, with scoped objects kept per
 * built instance.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.LoginModule;
import com.calvevia.app.mvp.ui.activity.ChildLoginActivity;
import com.calvevia.app.mvp.ui.activity.LoginActivity;
import com.calvevia.app.mvp.ui.activity.SelectActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
    void inject(ChildLoginActivity childLoginActivity);
    void inject(SelectActivity selectActivity);
}
