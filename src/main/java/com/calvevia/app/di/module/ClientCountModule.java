/*
 * Dagger module that returns the ClientCountContract.View handed to its constructor and binds the
 * Model interface to the injected ClientCountModel. Both bindings carry ActivityScope, so a
 * component of that scope reuses one instance of each.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ClientCountContract;
import com.calvevia.app.mvp.model.ClientCountModel;

import dagger.Provides;

@dagger.Module
public class ClientCountModule {
    private ClientCountContract.View view;

    public ClientCountModule(ClientCountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClientCountContract.View provideClientCountView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ClientCountContract.Model provideClientCountModel(ClientCountModel model) {
        return model;
    }
}
