/*
 * Gives a ClientBrandFragment its presenter: each injectMembers call asks the Provider for a
 * ClientSalesPresenter and stores it through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientBrandFragment_MembersInjector implements MembersInjector<ClientBrandFragment> {
  private final Provider<ClientSalesPresenter> mPresenterProvider;

  public ClientBrandFragment_MembersInjector(Provider<ClientSalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientBrandFragment> create(
      Provider<ClientSalesPresenter> mPresenterProvider) {
    return new ClientBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientBrandFragment instance) {
    // Provider.get runs on every call, so whether repeated injection yields the same instance
    // depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
