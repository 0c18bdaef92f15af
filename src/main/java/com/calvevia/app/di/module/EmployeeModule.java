/*
 * Binds the Employee view and model interfaces for Dagger. The view given to the constructor is
 * returned as is, and the model method returns the injected EmployeeModel typed as its contract
 * interface.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.EmployeeContract;
import com.calvevia.app.mvp.model.EmployeeModel;

import dagger.Provides;

@dagger.Module
public class EmployeeModule {
    private EmployeeContract.View view;

    /**
     * 构建 EmployeeModule时,将EmployeeContract.View 的实现类传进来,这样就可以提供 EmployeeActivity 的 View
     */
    public EmployeeModule(EmployeeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EmployeeContract.View provideEmployeeView() {
        return view;
    }

    @ActivityScope
    @Provides
    EmployeeContract.Model provideEmployeeModel(EmployeeModel model) {
        return model;
    }
}
