/*
 * Binds the Registered screen's contracts for Dagger: the view comes from the constructor argument
 * and the model is the RegisteredModel resolved from the graph, handed out as
 * RegisteredContract.Model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.RegisteredContract;
import com.calvevia.app.mvp.model.RegisteredModel;

import dagger.Provides;

@dagger.Module
public class RegisteredModule {
    private RegisteredContract.View view;

    /**
     * 构建RegisteredModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisteredModule(RegisteredContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisteredContract.View provideRegisteredView() {
        return view;
    }


    /**
     * Returns its argument unchanged to bind the interface to that class.
     */
    @ActivityScope
    @Provides
    RegisteredContract.Model provideRegisteredModel(RegisteredModel model) {
        return model;
    }

}
