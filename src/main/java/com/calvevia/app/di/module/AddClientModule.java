/*
 * Dagger module for adding a client: it holds the view supplied at construction and binds the
 * contract's View to it and its Model to AddClientModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.AddClientContract;
import com.calvevia.app.mvp.model.AddClientModel;

import dagger.Provides;

@dagger.Module
public class AddClientModule {
    private AddClientContract.View view;

    /**
     * 构建AddClientModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddClientModule(AddClientContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddClientContract.View provideAddClientView() {
        return view;
    }

    /**
     * Under ActivityScope a component of that scope returns the same Model each time within its
     * lifetime.
     */
    @ActivityScope
    @Provides
    AddClientContract.Model provideAddClientModel(AddClientModel model) {
        return model;
    }
}
