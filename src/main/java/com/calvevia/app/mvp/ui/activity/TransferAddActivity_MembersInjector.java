/*
 * Injects TransferAddActivity's presenter. create wraps a TransferPresenter Provider, and
 * injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAddActivity_MembersInjector implements MembersInjector<TransferAddActivity> {
    private final Provider<TransferPresenter> mPresenterProvider;

    public TransferAddActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TransferAddActivity> create(
            Provider<TransferPresenter> mPresenterProvider) {
        return new TransferAddActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TransferAddActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
