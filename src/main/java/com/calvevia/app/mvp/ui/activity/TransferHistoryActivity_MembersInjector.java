/*
 * Sets the activity's presenter field from a TransferPresenter provider through
 * BaseActivity_MembersInjector. get() is called on each injection, so whether instances are shared
 * depends on the provider's scope.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferHistoryActivity_MembersInjector implements MembersInjector<TransferHistoryActivity> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public TransferHistoryActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferHistoryActivity> create(
      Provider<TransferPresenter> mPresenterProvider) {
    return new TransferHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
