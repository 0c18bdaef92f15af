/*
 * Supplies a NewEmployeeActivity with its presenter: each injectMembers call asks the Provider
 * given at construction or through create for an EmployeePresenter. It then stores that presenter
 * through the BaseActivity injector method shared with other activities.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.EmployeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEmployeeActivity_MembersInjector implements MembersInjector<NewEmployeeActivity> {
  private final Provider<EmployeePresenter> mPresenterProvider;

  public NewEmployeeActivity_MembersInjector(Provider<EmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewEmployeeActivity> create(
      Provider<EmployeePresenter> mPresenterProvider) {
    return new NewEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewEmployeeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
