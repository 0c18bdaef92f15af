/*
 * Injects members into the fragment for Dagger. Each injectMembers call takes a fresh
 * MInePresenter from the provider and assigns it through the base fragment's injector, which fills
 * the fragment's mPresenter field.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.MInePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MIneFragment_MembersInjector implements MembersInjector<MIneFragment> {
    private final Provider<MInePresenter> mPresenterProvider;

    public MIneFragment_MembersInjector(Provider<MInePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that the component uses to obtain the injector; it only wraps the provider.
     */
    public static MembersInjector<MIneFragment> create(Provider<MInePresenter> mPresenterProvider) {
        return new MIneFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MIneFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
