/*
 * Supplies DepotPropertyActivity's presenter through Dagger's MembersInjector contract. It holds a
 * Provider, and each injectMembers call takes a presenter from it and hands it to the BaseActivity
 * injector, which sets mPresenter on the activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotPropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotPropertyActivity_MembersInjector implements MembersInjector<DepotPropertyActivity> {
    private final Provider<DepotPropertyPresenter> mPresenterProvider;

    public DepotPropertyActivity_MembersInjector(Provider<DepotPropertyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DepotPropertyActivity> create(Provider<DepotPropertyPresenter> mPresenterProvider) {
        return new DepotPropertyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DepotPropertyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
