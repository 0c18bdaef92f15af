/*
 * Injects the presenter into a DepotAnalysisActivity, taking a new value from the stored provider
 * on each injectMembers call and writing it through the base activity's mPresenter injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotAnalysisActivity_MembersInjector
    implements MembersInjector<DepotAnalysisActivity> {
  private final Provider<DepotStatisticalPresenter> mPresenterProvider;

  public DepotAnalysisActivity_MembersInjector(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepotAnalysisActivity> create(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    return new DepotAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepotAnalysisActivity instance) {
    // Whether the provider returns a shared or a new presenter depends on how the provider is
    // bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
