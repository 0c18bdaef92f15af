/*
 * Dagger component for the employee list, new employee, employee details and authority screens,
 * all drawing from EmployeeModule and AppComponent; a field whose type neither provides fails at
 * compile time.
 */
package com.calvevia.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.di.module.EmployeeModule;
import com.calvevia.app.mvp.ui.activity.AuthorityActivity;
import com.calvevia.app.mvp.ui.activity.EmployeeActivity;
import com.calvevia.app.mvp.ui.activity.EmployeeDetailsActivity;
import com.calvevia.app.mvp.ui.activity.NewEmployeeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EmployeeModule.class, dependencies = AppComponent.class)
public interface EmployeeComponent {
    void inject(EmployeeActivity activity);

    void inject(NewEmployeeActivity activity);

    void inject(EmployeeDetailsActivity activity);

    void inject(AuthorityActivity authorityActivity);
}
