/*
 * Supplies EmptyDataActivity with its presenter, taking a fresh value from the provider on each
 * injection.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyDataActivity_MembersInjector implements MembersInjector<EmptyDataActivity> {
    private final Provider<MInePresenter> mPresenterProvider;

    public EmptyDataActivity_MembersInjector(Provider<MInePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EmptyDataActivity> create(Provider<MInePresenter> mPresenterProvider) {
        return new EmptyDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EmptyDataActivity instance) {
        // Assigns the presenter through the base activity's injector, because the mPresenter field
        // belongs to BaseActivity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
