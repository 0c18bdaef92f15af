/*
 * Dagger module for the book screen: it stores the view given at construction and binds the
 * contract's View to it and its Model to BookModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.BookModel;

import dagger.Provides;

@dagger.Module
public class BookModule {
    private BookContract.View view;

    /**
     * 构建BookModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BookModule(BookContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BookContract.View provideHomeView() {
        return this.view;
    }

    /**
     * ActivityScope lets a component of that scope keep one Model for its lifetime.
     */
    @ActivityScope
    @Provides
    BookContract.Model provideHomeModel(BookModel model) {
        return model;
    }
}
