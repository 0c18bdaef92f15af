/*
 * Injects ManyTaskActivity's presenter. injectMembers gets a ManyTaskPresenter from the provider
 * and passes it to BaseActivity_MembersInjector, which sets the activity's mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ManyTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger2 注入类
 */
public final class ManyTaskActivity_MembersInjector implements MembersInjector<ManyTaskActivity> {
    private final Provider<ManyTaskPresenter> mPresenterProvider;

    public ManyTaskActivity_MembersInjector(Provider<ManyTaskPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ManyTaskActivity> create(Provider<ManyTaskPresenter> mPresenterProvider) {
        return new ManyTaskActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ManyTaskActivity instance) {
        // Each call asks the provider, so whether activities share a presenter depends on how that
        // provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
