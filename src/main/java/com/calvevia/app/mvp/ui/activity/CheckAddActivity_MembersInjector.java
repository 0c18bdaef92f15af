/*
 * Supplies a CheckAddActivity with its presenter: it holds a CheckPresenter provider, and each
 * injection takes one presenter from it and hands it to the base activity's presenter injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAddActivity_MembersInjector implements MembersInjector<CheckAddActivity> {
    private final Provider<CheckPresenter> mPresenterProvider;

    public CheckAddActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CheckAddActivity> create(Provider<CheckPresenter> mPresenterProvider) {
        return new CheckAddActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CheckAddActivity instance) {
        // get() is called once per injection, so whether activities share a presenter depends on
        // the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
