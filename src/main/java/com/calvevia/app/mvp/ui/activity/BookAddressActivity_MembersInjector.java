/*
 * Supplies a BookAddressActivity with its BookAddressPresenter. create wraps a Provider. On each
 * injectMembers call, get is called on that provider and the result is passed to
 * BaseActivity_MembersInjector.injectMPresenter with the activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.BookAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAddressActivity_MembersInjector implements MembersInjector<BookAddressActivity> {
  private final Provider<BookAddressPresenter> mPresenterProvider;

  public BookAddressActivity_MembersInjector(Provider<BookAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookAddressActivity> create(
      Provider<BookAddressPresenter> mPresenterProvider) {
    return new BookAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
