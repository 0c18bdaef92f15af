/*
 * Supplies CheckDetailsAactivity's presenter: create wraps a Provider, and each injectMembers call
 * takes a CheckPresenter from it and passes it to the BaseActivity injector, which sets the
 * activity's mPresenter field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckDetailsAactivity_MembersInjector implements MembersInjector<CheckDetailsAactivity> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public CheckDetailsAactivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckDetailsAactivity> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new CheckDetailsAactivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckDetailsAactivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
