/*
 * Dagger module that holds the ClientInfoContract.View given at construction and exposes it
 * together with ClientInfoModel, bound as the Model interface. Both bindings are under
 * ActivityScope, so a component of that scope shares a single instance of each.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ClientInfoContract;
import com.calvevia.app.mvp.model.ClientInfoModel;

import dagger.Provides;

@dagger.Module
public class ClientInfoModule {
    private ClientInfoContract.View view;

    /**
     * 构建ClientInfo模块时,将View的实现类传进来,这样就可以提供View的实现类给MVP的P层
     *
     * @param view
     */
    public ClientInfoModule(ClientInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClientInfoContract.View provideClientInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ClientInfoContract.Model provideClientInfoModel(ClientInfoModel model) {
        return model;
    }
}
