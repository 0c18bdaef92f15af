/*
 * Supplies an AuthorityActivity with its EmployeePresenter. create wraps a Provider. On each
 * injectMembers call, get is called on that provider and the result is passed to
 * BaseActivity_MembersInjector.injectMPresenter with the activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.EmployeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorityActivity_MembersInjector implements MembersInjector<AuthorityActivity> {
  private final Provider<EmployeePresenter> mPresenterProvider;

  public AuthorityActivity_MembersInjector(Provider<EmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthorityActivity> create(
      Provider<EmployeePresenter> mPresenterProvider) {
    return new AuthorityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthorityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
