/*
 * Binds the print-test contract pair for activity scope: the constructor's view becomes the
 * contract view, and an injected PrintTestModel is exposed as the contract model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.model.PrintTestModel;

import dagger.Provides;

@dagger.Module
public class PrintTestModule {
    /**
     * Only the constructor sets this; a null here surfaces as a NullPointerException in the view
     * factory.
     */
    private PrintTestContract.View view;

    /**
     * 构建PrintTestModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PrintTestModule(PrintTestContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PrintTestContract.View providePrintTestView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PrintTestContract.Model providePrintTestModel(PrintTestModel model) {
        return model;
    }
}
