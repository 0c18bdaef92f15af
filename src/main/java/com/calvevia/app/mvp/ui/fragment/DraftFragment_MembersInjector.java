/*
 * Fills the presenter field of a DraftFragment. On each call, injectMembers asks the provider for
 * a presenter and stores it through the base fragment's injector, which sets the mPresenter field
 * that DraftFragment uses for all of its requests.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.FastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftFragment_MembersInjector implements MembersInjector<DraftFragment> {
  private final Provider<FastPresenter> mPresenterProvider;

  public DraftFragment_MembersInjector(Provider<FastPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DraftFragment> create(Provider<FastPresenter> mPresenterProvider) {
    return new DraftFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DraftFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
