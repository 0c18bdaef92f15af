/*
 * Binds the news-depot contract pair for activity scope: the view passed to the constructor
 * becomes the contract view, and an injected NewsDepotModel is exposed as the contract model.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.NewsDepotModel;

import dagger.Provides;

@dagger.Module
public class NewsDepotModule {
    /**
     * Set only by the constructor; a null here fails later in the view factory's null check.
     */
    private NewsDepotContract.View view;

    /**
     * 构建NewsDepotModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NewsDepotModule(NewsDepotContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsDepotContract.View provideNewsDepotView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NewsDepotContract.Model provideNewsDepotModel(NewsDepotModel model) {
        return model;
    }
}
