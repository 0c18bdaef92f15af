/*
 * Dagger members injector for ProfitBrowseActivity. It keeps a CheckTaskPresenter provider, and
 * injectMembers takes a presenter from it and passes it to BaseActivity_MembersInjector to set on
 * the activity before the presenter calls in initData.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitBrowseActivity_MembersInjector implements MembersInjector<ProfitBrowseActivity> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public ProfitBrowseActivity_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitBrowseActivity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new ProfitBrowseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitBrowseActivity instance) {
    // get() is called on each injection, so the provider's scope decides whether each activity
    // gets a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
