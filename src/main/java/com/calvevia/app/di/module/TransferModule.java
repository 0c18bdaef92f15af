/*
 * Holds the view given to its constructor and exposes it as TransferContract.View through
 * provideTransferHistoryView. TransferContract.Model is bound to a TransferHistoryModel supplied
 * by the injector. Both provide methods are @ActivityScope.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.TransferHistoryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TransferModule {
    /**
     * This field is set once in the constructor and only read by provideTransferHistoryView. It is
     * never null-checked here, so a null view surfaces in
     * TransferModule_ProvideTransferHistoryViewFactory.
     */
    private TransferContract.View view;

    /**
     * 构建TransferModule时,将View的實現類傳進來,这样就可以提供View的实现类给presenter
     */
    public TransferModule(TransferContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransferContract.View provideTransferHistoryView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    TransferContract.Model provideTransferHistoryModel(TransferHistoryModel model) {
        return model;
    }
}
