/*
 * Dagger module that passes on the ClientSalesContract.View supplied to its constructor and binds
 * the Model interface to ClientSalesModel. Both bindings are marked with ActivityScope, so a
 * component of that scope keeps one instance of each.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.ClientSalesModel;

import dagger.Provides;

@dagger.Module
public class ClientSalesModule {
    private ClientSalesContract.View view;

    public ClientSalesModule(ClientSalesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClientSalesContract.View provideClientSalesView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ClientSalesContract.Model provideClientSalesModel(ClientSalesModel model) {
        return model;
    }
}
