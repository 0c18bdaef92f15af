/*
 * Binds the Reconciliation screen's view and model contracts for Dagger, with the view taken from
 * the constructor and the model being the ReconciliationModel the graph resolves, returned under
 * its contract type.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.ReconciliationContract;
import com.calvevia.app.mvp.model.ReconciliationModel;

import dagger.Provides;

@dagger.Module
public class ReconciliationModule {
    private ReconciliationContract.View view;

    /**
     * 构建ReconciliationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReconciliationModule(ReconciliationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReconciliationContract.View provideReconciliationView() {
        return view;
    }


    /**
     * Nothing is created here; the parameter is returned as is.
     */
    @ActivityScope
    @Provides
    ReconciliationContract.Model provideReconciliationModel(ReconciliationModel model) {
        return model;
    }

}
