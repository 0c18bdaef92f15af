/*
 * Dagger members injector for SelectActivity: each injectMembers call asks the provider for a
 * LoginPresenter and hands it to the shared BaseActivity injector, which stores it as the
 * activity's presenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectActivity_MembersInjector implements MembersInjector<SelectActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SelectActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectActivity instance) {
    // The provider is queried on every call, so whether two injections share one presenter depends
    // only on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
