/*
 * Dagger module for the book address screen: it keeps the view given to it and binds the
 * contract's View to that view and its Model to BookAddressModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.BookAddressContract;
import com.calvevia.app.mvp.model.BookAddressModel;

import dagger.Provides;

@dagger.Module
public class BookAddressModule {
    private BookAddressContract.View view;

    /**
     * 构建BookAddressModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BookAddressModule(BookAddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BookAddressContract.View provideBookAddressView() {
        return view;
    }

    /**
     * With ActivityScope, a component of that scope creates one Model and reuses it for its
     * lifetime.
     */
    @ActivityScope
    @Provides
    BookAddressContract.Model provideBookAddressModel(BookAddressModel model) {
        return model;
    }
}
