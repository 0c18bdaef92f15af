/*
 * Supplies EditClientActivity's presenter through Dagger: it keeps the Provider given at
 * construction or via create, and each injectMembers call asks it for an AddClientPresenter and
 * stores that presenter through BaseActivity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AddClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditClientActivity_MembersInjector implements
    MembersInjector<EditClientActivity> {
  private final Provider<AddClientPresenter> mPresenterProvider;

  public EditClientActivity_MembersInjector(Provider<AddClientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditClientActivity> create(
      Provider<AddClientPresenter> mPresenterProvider) {
    return new EditClientActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditClientActivity instance) {
    // Calls get() once per injection, so the provider's scoping decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
