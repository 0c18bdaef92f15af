/*
 * Injects a BookEditAddressActivity by taking a BookAddressPresenter from the stored provider and
 * passing it to BaseActivity's presenter injector. create and the constructor only keep the
 * provider. Each injectMembers call asks the provider again, so whether one presenter instance is
 * shared depends on the provider's scope.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.BookAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookEditAddressActivity_MembersInjector implements MembersInjector<BookEditAddressActivity> {
  private final Provider<BookAddressPresenter> mPresenterProvider;

  public BookEditAddressActivity_MembersInjector(
      Provider<BookAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookEditAddressActivity> create(
      Provider<BookAddressPresenter> mPresenterProvider) {
    return new BookEditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookEditAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
