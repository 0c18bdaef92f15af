/*
 * Injects a ChangeLogActivity by asking the provider for a presenter and storing it in the
 * activity's mPresenter field through BaseActivity_MembersInjector. Each injectMembers call
 * fetches from the provider again, so the provider's scoping decides whether the presenter
 * instance is shared.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ChangeLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeLogActivity_MembersInjector implements MembersInjector<ChangeLogActivity> {
  private final Provider<ChangeLogPresenter> mPresenterProvider;

  public ChangeLogActivity_MembersInjector(Provider<ChangeLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeLogActivity> create(
      Provider<ChangeLogPresenter> mPresenterProvider) {
    return new ChangeLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeLogActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
