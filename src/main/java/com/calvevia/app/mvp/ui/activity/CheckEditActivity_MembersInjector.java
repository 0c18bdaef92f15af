/*
 * Dagger members injector for CheckEditActivity: injectMembers takes a CheckPresenter from the
 * provider and assigns it to the activity's mPresenter through the BaseActivity injector, and
 * create simply wraps the provider.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckEditActivity_MembersInjector implements MembersInjector<CheckEditActivity> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public CheckEditActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckEditActivity> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new CheckEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
