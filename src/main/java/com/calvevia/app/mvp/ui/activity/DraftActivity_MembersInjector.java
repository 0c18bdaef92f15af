/*
 * Dagger members injector for DraftActivity: create wraps a FastPresenter provider, and
 * injectMembers takes a presenter from it and hands it to the shared BaseActivity injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.FastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftActivity_MembersInjector implements MembersInjector<DraftActivity> {
  private final Provider<FastPresenter> mPresenterProvider;

  public DraftActivity_MembersInjector(Provider<FastPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DraftActivity> create(Provider<FastPresenter> mPresenterProvider) {
    return new DraftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DraftActivity instance) {
    // Calls the provider once per injection and sets the result through
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
