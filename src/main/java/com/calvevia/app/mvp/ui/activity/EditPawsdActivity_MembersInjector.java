package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EditPawsdActivity's inherited presenter field through BaseActivity's injector.
 */
public final class EditPawsdActivity_MembersInjector
    implements MembersInjector<EditPawsdActivity> {
    private final Provider<MInePresenter> mPresenterProvider;

    public EditPawsdActivity_MembersInjector(Provider<MInePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditPawsdActivity> create(Provider<MInePresenter> mPresenterProvider) {
        return new EditPawsdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditPawsdActivity instance) {
        // Takes a presenter from the provider on each injection. Whether it is a shared instance
        // depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
