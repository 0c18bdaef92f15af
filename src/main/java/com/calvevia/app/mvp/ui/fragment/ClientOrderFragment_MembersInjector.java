/*
 * Injects ClientOrderFragment's members. create wraps a presenter provider, and each injectMembers
 * call takes a presenter from that provider and stores it in the fragment's mPresenter through the
 * base fragment's injector.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientOrderFragment_MembersInjector implements MembersInjector<ClientOrderFragment> {
  private final Provider<ClientSalesPresenter> mPresenterProvider;

  public ClientOrderFragment_MembersInjector(
      Provider<ClientSalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientOrderFragment> create(
      Provider<ClientSalesPresenter> mPresenterProvider) {
    return new ClientOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
