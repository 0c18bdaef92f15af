/*
 * Injects MineStingActivity's presenter. On each injectMembers call, the provider passed to the
 * constructor is asked for a MInePresenter, and the result is handed to the base activity's
 * presenter injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineStingActivity_MembersInjector implements MembersInjector<MineStingActivity> {
    private final Provider<MInePresenter> mPresenterProvider;

    public MineStingActivity_MembersInjector(Provider<MInePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MineStingActivity> create(Provider<MInePresenter> mPresenterProvider) {
        return new MineStingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MineStingActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
