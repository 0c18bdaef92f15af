/*
 * Supplies the fragment's presenter when injectMembers is called, taking it from the Provider
 * given at construction and leaving the field write to BaseFragment_MembersInjector.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotStatisticalFragment_MembersInjector
    implements MembersInjector<DepotStatisticalFragment> {
  private final Provider<DepotStatisticalPresenter> mPresenterProvider;

  public DepotStatisticalFragment_MembersInjector(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepotStatisticalFragment> create(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    return new DepotStatisticalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepotStatisticalFragment instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
