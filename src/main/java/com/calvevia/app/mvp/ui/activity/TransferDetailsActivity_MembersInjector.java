/*
 * Dagger injector for TransferDetailsActivity: on each call, injectMembers takes a
 * TransferPresenter from the provider and stores it through the base activity's mPresenter
 * injection.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferDetailsActivity_MembersInjector implements MembersInjector<TransferDetailsActivity> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public TransferDetailsActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferDetailsActivity> create(
      Provider<TransferPresenter> mPresenterProvider) {
    return new TransferDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferDetailsActivity instance) {
    // The provider decides whether repeated injections share a single presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
