/*
 * A Dagger members injector for SelectGoodsNumber2Activity. It keeps a provider of
 * SelectGoodsPresenter, and on each injectMembers call it takes a presenter from that provider and
 * passes it to the base-activity injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGoodsNumber2Activity_MembersInjector implements MembersInjector<SelectGoodsNumber2Activity> {

    private final Provider<SelectGoodsPresenter> mPresenterProvider;


    public SelectGoodsNumber2Activity_MembersInjector(Provider<SelectGoodsPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;

    }


    public static MembersInjector<SelectGoodsNumber2Activity> create(

            Provider<SelectGoodsPresenter> mPresenterProvider) {

        return new SelectGoodsNumber2Activity_MembersInjector(mPresenterProvider);

    }


    @Override

    public void injectMembers(SelectGoodsNumber2Activity instance) {

        // Calls get() on every injection, so whether two injections share a presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

    }

}
