/*
 * Supplies a ClientCountActivity with its presenter: each injectMembers call takes a value from
 * the provider and passes it to BaseActivity_MembersInjector.injectMPresenter for that activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ClientCountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientCountActivity_MembersInjector implements MembersInjector<ClientCountActivity> {
  private final Provider<ClientCountPresenter> mPresenterProvider;

  public ClientCountActivity_MembersInjector(
      Provider<ClientCountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientCountActivity> create(
      Provider<ClientCountPresenter> mPresenterProvider) {
    return new ClientCountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientCountActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
