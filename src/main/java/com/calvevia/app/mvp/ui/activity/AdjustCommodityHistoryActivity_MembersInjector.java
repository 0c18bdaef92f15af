/*
 * Dagger members injector for AdjustCommodityHistoryActivity. It holds a ChangeLogPresenter
 * provider, and on injectMembers it takes one presenter from that provider and stores it in the
 * activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ChangeLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustCommodityHistoryActivity_MembersInjector implements MembersInjector<AdjustCommodityHistoryActivity> {
  private final Provider<ChangeLogPresenter> mPresenterProvider;

  public AdjustCommodityHistoryActivity_MembersInjector(
      Provider<ChangeLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdjustCommodityHistoryActivity> create(
      Provider<ChangeLogPresenter> mPresenterProvider) {
    return new AdjustCommodityHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdjustCommodityHistoryActivity instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
