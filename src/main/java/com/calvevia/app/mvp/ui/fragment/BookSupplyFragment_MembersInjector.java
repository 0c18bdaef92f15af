/*
 * Injects a BookPresenter into a BookSupplyFragment: the provider given to the constructor or to
 * create is kept, and each injectMembers call passes one presenter from it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.BookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSupplyFragment_MembersInjector implements MembersInjector<BookSupplyFragment> {
  private final Provider<BookPresenter> mPresenterProvider;

  public BookSupplyFragment_MembersInjector(Provider<BookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookSupplyFragment> create(
      Provider<BookPresenter> mPresenterProvider) {
    return new BookSupplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookSupplyFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
