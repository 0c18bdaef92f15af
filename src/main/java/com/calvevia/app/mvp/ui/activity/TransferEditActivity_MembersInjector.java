/*
 * A Dagger members injector for TransferEditActivity. Each call to injectMembers takes a
 * TransferPresenter from the provider given at construction and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferEditActivity_MembersInjector implements MembersInjector<TransferEditActivity> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public TransferEditActivity_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferEditActivity> create(
      Provider<TransferPresenter> mPresenterProvider) {
    return new TransferEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferEditActivity instance) {
    // get() is called on every injection. Whether the same presenter comes back each time depends
    // on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
