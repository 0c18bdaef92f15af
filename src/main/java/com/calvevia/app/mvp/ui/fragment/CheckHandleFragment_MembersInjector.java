/*
 * Injects a CheckPresenter into a CheckHandleFragment: the kept provider supplies one presenter
 * per injectMembers call, which goes with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckHandleFragment_MembersInjector implements MembersInjector<CheckHandleFragment> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public CheckHandleFragment_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckHandleFragment> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new CheckHandleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckHandleFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
