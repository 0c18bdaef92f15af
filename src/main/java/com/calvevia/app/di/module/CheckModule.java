package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.CheckModel;

import dagger.Provides;

/**
 * Binds the check screens' view (activity or fragment) and model for one component; the view is
 * passed in, the model is injected.
 */
@dagger.Module
public class CheckModule {
    private CheckContract.View view;

    /**
     * 构建CheckModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CheckModule(CheckContract.View view) {
        // Stored without a null check; a null view fails only when the view is first provided.
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckContract.View provideCheckView() {
        return view;
    }

    @ActivityScope
    @Provides
    CheckContract.Model provideCheckModel(CheckModel model) {
        return model;
    }
}
