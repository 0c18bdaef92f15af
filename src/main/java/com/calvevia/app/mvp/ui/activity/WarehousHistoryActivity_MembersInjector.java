/*
 * Injects the presenter into a WarehousHistoryActivity. The constructor or create() stores a
 * Provider, and each injectMembers() call takes one WarehousPresenter from it and passes it to the
 * base-activity injector, which sets the activity's mPresenter field inherited from BaseActivity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.WarehousPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousHistoryActivity_MembersInjector implements MembersInjector<WarehousHistoryActivity> {
  private final Provider<WarehousPresenter> mPresenterProvider;

  public WarehousHistoryActivity_MembersInjector(Provider<WarehousPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WarehousHistoryActivity> create(
      Provider<WarehousPresenter> mPresenterProvider) {
    return new WarehousHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WarehousHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
