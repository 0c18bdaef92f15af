/*
 * Injects an AccountsPresenter from the provider into an Accounts2Activity through BaseActivity's
 * presenter injection helper; create wraps a provider in a new injector for the component.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AccountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Accounts2Activity_MembersInjector implements MembersInjector<Accounts2Activity> {
    private final Provider<AccountsPresenter> mPresenterProvider;

    public Accounts2Activity_MembersInjector(Provider<AccountsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<Accounts2Activity> create(Provider<AccountsPresenter> mPresenterProvider) {
        return new Accounts2Activity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(Accounts2Activity instance) {
        // Calls get() on each injection, so the provider's binding decides whether activities
        // share one presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
