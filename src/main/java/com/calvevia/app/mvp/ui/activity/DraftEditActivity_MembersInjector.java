/*
 * Dagger members injector for DraftEditActivity, shaped like the DraftActivity one: each
 * injectMembers call takes a FastPresenter from the provider and sets it through
 * BaseActivity_MembersInjector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.FastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftEditActivity_MembersInjector implements MembersInjector<DraftEditActivity> {
  private final Provider<FastPresenter> mPresenterProvider;

  public DraftEditActivity_MembersInjector(Provider<FastPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DraftEditActivity> create(
      Provider<FastPresenter> mPresenterProvider) {
    return new DraftEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DraftEditActivity instance) {
    // Calls the provider once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
