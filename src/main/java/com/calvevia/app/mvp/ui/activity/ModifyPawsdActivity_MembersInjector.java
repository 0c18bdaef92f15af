/*
 * Holds the RegisteredPresenter provider passed to the constructor or to create. Each
 * injectMembers call takes a presenter from that provider at that moment, so the activity gets
 * whichever instance the provider's scope yields.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.RegisteredPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ModifyPawsdActivity's inherited presenter field through BaseActivity's injector.
 */
public final class ModifyPawsdActivity_MembersInjector
    implements MembersInjector<ModifyPawsdActivity> {
    private final Provider<RegisteredPresenter> mPresenterProvider;

    public ModifyPawsdActivity_MembersInjector(Provider<RegisteredPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ModifyPawsdActivity> create(Provider<RegisteredPresenter> mPresenterProvider) {
        return new ModifyPawsdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ModifyPawsdActivity instance) {
        // Must run before the activity's code first uses its presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
