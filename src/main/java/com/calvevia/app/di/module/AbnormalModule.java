/*
 * Dagger module for one screen: it keeps the view given to its constructor and binds the
 * contract's View and Model interfaces so a presenter can be injected with both.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.AbnormalContract;
import com.calvevia.app.mvp.model.AbnormalModel;

import dagger.Provides;

@dagger.Module
public class AbnormalModule {
    private AbnormalContract.View view;

    /**
     * 构建AbnormalModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AbnormalModule(AbnormalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AbnormalContract.View provideAbnormalView() {
        return view;
    }

    /**
     * Marked ActivityScope, so a component of that scope reuses one Model for its lifetime; Dagger
     * builds AbnormalModel itself.
     */
    @ActivityScope
    @Provides
    AbnormalContract.Model provideAbnormalModel(AbnormalModel model) {
        return model;
    }
}
