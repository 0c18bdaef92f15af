/*
 * Dagger members injector for SelectColourSizeActivity: each injectMembers call takes a
 * SelectColourSizePresenter from the provider and passes it to the shared BaseActivity injector,
 * which sets it as the activity's mPresenter before any view callback uses it.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectColourSizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectColourSizeActivity_MembersInjector implements MembersInjector<SelectColourSizeActivity> {
  private final Provider<SelectColourSizePresenter> mPresenterProvider;

  public SelectColourSizeActivity_MembersInjector(
      Provider<SelectColourSizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectColourSizeActivity> create(
      Provider<SelectColourSizePresenter> mPresenterProvider) {
    return new SelectColourSizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectColourSizeActivity instance) {
    // The provider is asked on every call, so the presenter's lifetime depends only on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
