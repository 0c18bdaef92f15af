/*
 * Injects a CheckTaskPresenter into a CheckTaskFragment: the kept provider supplies one presenter
 * per injectMembers call, which goes with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTaskFragment_MembersInjector implements MembersInjector<CheckTaskFragment> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public CheckTaskFragment_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckTaskFragment> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new CheckTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTaskFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
