/*
 * Supplies ClientDetailsActivity with its presenter: each injectMembers call takes a value from
 * the provider and hands it to the base activity's injector, which sets the presenter field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientDetailsActivity_MembersInjector implements MembersInjector<ClientDetailsActivity> {
  private final Provider<ClientInfoPresenter> mPresenterProvider;

  public ClientDetailsActivity_MembersInjector(Provider<ClientInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider.
   */
  public static MembersInjector<ClientDetailsActivity> create(
      Provider<ClientInfoPresenter> mPresenterProvider) {
    return new ClientDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientDetailsActivity instance) {
    // The provider is asked at injection time, not at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
