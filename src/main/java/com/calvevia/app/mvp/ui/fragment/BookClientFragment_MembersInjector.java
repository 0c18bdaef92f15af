/*
 * Injects a BookPresenter into the fragment. create wraps the provider, and each injectMembers
 * call takes one presenter from it and hands it to the base fragment's injector, which sets the
 * inherited presenter field.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.BookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BookClientFragment_MembersInjector
    implements MembersInjector<BookClientFragment> {
  private final Provider<BookPresenter> mPresenterProvider;

  public BookClientFragment_MembersInjector(Provider<BookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookClientFragment> create(
      Provider<BookPresenter> mPresenterProvider) {
    return new BookClientFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookClientFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
