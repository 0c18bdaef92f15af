/*
 * Injects SalesAddActivity by taking a SalesPresenter from the held provider on each injectMembers
 * call and storing it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesAddActivity_MembersInjector implements MembersInjector<SalesAddActivity> {
  private final Provider<SalesPresenter> mPresenterProvider;

  public SalesAddActivity_MembersInjector(Provider<SalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesAddActivity> create(
      Provider<SalesPresenter> mPresenterProvider) {
    return new SalesAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesAddActivity instance) {
    // get is called once per injection. Whether that yields a new or a shared presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
