/*
 * Supplies a ClientSortFragment with its ClientSalesPresenter. The presenter comes from a Provider
 * and is placed in the field declared on BaseFragment.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientSortFragment_MembersInjector implements MembersInjector<ClientSortFragment> {
  private final Provider<ClientSalesPresenter> mPresenterProvider;

  public ClientSortFragment_MembersInjector(Provider<ClientSalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientSortFragment> create(
      Provider<ClientSalesPresenter> mPresenterProvider) {
    return new ClientSortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientSortFragment instance) {
    // Each call takes a presenter from the provider and passes it to the base-class injector,
    // which sets mPresenter on the instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
