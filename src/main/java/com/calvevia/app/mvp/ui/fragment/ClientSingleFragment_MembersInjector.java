/*
 * Gives a ClientSingleFragment its presenter. Each injectMembers call takes a ClientSalesPresenter
 * from the provider and stores it through BaseFragment_MembersInjector.injectMPresenter. create
 * only wraps the constructor.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientSingleFragment_MembersInjector implements MembersInjector<ClientSingleFragment> {
  private final Provider<ClientSalesPresenter> mPresenterProvider;

  public ClientSingleFragment_MembersInjector(Provider<ClientSalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientSingleFragment> create(
      Provider<ClientSalesPresenter> mPresenterProvider) {
    return new ClientSingleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientSingleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
