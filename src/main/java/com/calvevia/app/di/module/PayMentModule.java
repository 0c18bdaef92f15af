/*
 * Binds the payment contract pair for activity scope: the constructor's view is returned as the
 * contract view, and an injected PayMentModel is exposed as the contract model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.model.PayMentModel;

import dagger.Provides;

@dagger.Module
public class PayMentModule {
    /**
     * Assigned only in the constructor; null here fails later in the view factory's null check.
     */
    private PayMentContract.View view;

    /**
     * 构建PayMentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayMentModule(PayMentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayMentContract.View providePayMentView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayMentContract.Model providePayMentModel(PayMentModel model) {
        return model;
    }
}
