/*
 * Gives a ReconciliationActivity its presenter. create wraps a presenter provider, and
 * injectMembers fetches a presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ReconciliationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconciliationActivity_MembersInjector implements MembersInjector<ReconciliationActivity> {
  private final Provider<ReconciliationPresenter> mPresenterProvider;

  public ReconciliationActivity_MembersInjector(Provider<ReconciliationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReconciliationActivity> create(
      Provider<ReconciliationPresenter> mPresenterProvider) {
    return new ReconciliationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReconciliationActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether activities
    // share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
