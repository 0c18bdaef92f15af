/*
 * Injects a CompositeDetailsActivity by taking a CompositePresenter from the provider and passing
 * it to the base activity's presenter injection.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CompositePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompositeDetailsActivity_MembersInjector
    implements MembersInjector<CompositeDetailsActivity> {
  private final Provider<CompositePresenter> mPresenterProvider;

  public CompositeDetailsActivity_MembersInjector(
      Provider<CompositePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompositeDetailsActivity> create(
      Provider<CompositePresenter> mPresenterProvider) {
    return new CompositeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompositeDetailsActivity instance) {
    // Calls get() once per injection. Whether that returns a new or a shared presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
