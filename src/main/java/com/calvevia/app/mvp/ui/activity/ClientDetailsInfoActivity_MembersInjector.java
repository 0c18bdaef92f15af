/*
 * Injects ClientDetailsInfoActivity's presenter. injectMembers takes one instance from the
 * provider and hands it to the base activity's injector, which stores it as mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientDetailsInfoActivity_MembersInjector implements MembersInjector<ClientDetailsInfoActivity> {
  private final Provider<ClientInfoPresenter> mPresenterProvider;

  public ClientDetailsInfoActivity_MembersInjector(Provider<ClientInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientDetailsInfoActivity> create(
      Provider<ClientInfoPresenter> mPresenterProvider) {
    return new ClientDetailsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientDetailsInfoActivity instance) {
    // Calls get() on every injection; whether that yields a new presenter depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
