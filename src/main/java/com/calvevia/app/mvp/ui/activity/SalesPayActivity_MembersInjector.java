/*
 * Dagger members injector for SalesPayActivity. It keeps a SalesPresenter provider and, on each
 * injectMembers call, takes one presenter from it and stores it in the activity through
 * BaseActivity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesPayActivity_MembersInjector implements MembersInjector<SalesPayActivity> {
  private final Provider<SalesPresenter> mPresenterProvider;

  public SalesPayActivity_MembersInjector(Provider<SalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesPayActivity> create(
      Provider<SalesPresenter> mPresenterProvider) {
    return new SalesPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesPayActivity instance) {
    // Calls get() once per injection. Whether that yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
