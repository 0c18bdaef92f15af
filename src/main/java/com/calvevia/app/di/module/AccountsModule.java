/*
 * Dagger module for the accounts screen: it stores the view passed in and binds both contract
 * interfaces, View to that view and Model to AccountsModel.
 */
package com.calvevia.app.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvevia.app.mvp.contract.AccountsContract;
import com.calvevia.app.mvp.model.AccountsModel;

import dagger.Provides;

@dagger.Module
public class AccountsModule {
    private AccountsContract.View view;

    /**
     * 构建AccountsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AccountsModule(AccountsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountsContract.View provideAccountsView() {
        return view;
    }

    /**
     * ActivityScope makes a component of that scope keep a single Model for its lifetime.
     */
    @ActivityScope
    @Provides
    AccountsContract.Model provideAccountsModel(AccountsModel model) {
        return model;
    }
}
