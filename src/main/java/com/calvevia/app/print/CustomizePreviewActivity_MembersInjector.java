/*
 * Supplies a CustomizePreviewActivity with its presenter: create wraps a Provider, and each
 * injectMembers call asks that provider for a presenter and passes it to the base activity's
 * injection.
 */
package com.calvevia.app.print;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PrintTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizePreviewActivity_MembersInjector implements MembersInjector<CustomizePreviewActivity> {
  private final Provider<PrintTestPresenter> mPresenterProvider;

  public CustomizePreviewActivity_MembersInjector(Provider<PrintTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomizePreviewActivity> create(
      Provider<PrintTestPresenter> mPresenterProvider) {
    return new CustomizePreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomizePreviewActivity instance) {
    // The presenter goes into the field declared on BaseActivity, which is why the base injector's
    // method does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
