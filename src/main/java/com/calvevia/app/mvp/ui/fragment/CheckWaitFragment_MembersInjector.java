/*
 * Supplies a CheckWaitFragment with its CheckPresenter. create wraps a provider, and injectMembers
 * takes one presenter from it and hands it to the base fragment's injector, which sets the
 * presenter field.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckWaitFragment_MembersInjector implements MembersInjector<CheckWaitFragment> {
  private final Provider<CheckPresenter> mPresenterProvider;

  public CheckWaitFragment_MembersInjector(Provider<CheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckWaitFragment> create(
      Provider<CheckPresenter> mPresenterProvider) {
    return new CheckWaitFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the provider on each call, so injecting twice may give a new presenter, depending on the
   * provider's scope.
   */
  @Override
  public void injectMembers(CheckWaitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
  }

}
