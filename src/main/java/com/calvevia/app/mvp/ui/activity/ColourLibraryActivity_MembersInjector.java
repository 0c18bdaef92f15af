/*
 * Sets the activity's presenter. create wraps a presenter Provider, and injectMembers hands its
 * instance to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectColourSizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColourLibraryActivity_MembersInjector implements MembersInjector<ColourLibraryActivity> {
  private final Provider<SelectColourSizePresenter> mPresenterProvider;

  public ColourLibraryActivity_MembersInjector(Provider<SelectColourSizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ColourLibraryActivity> create(
      Provider<SelectColourSizePresenter> mPresenterProvider) {
    return new ColourLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ColourLibraryActivity instance) {
    // get() is called on every injection; whether it returns a shared instance depends on the
    // Provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
