/*
 * Gives CollectionDetailsActivity its presenter through Dagger: each injectMembers call takes an
 * instance from the provider and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CollectionDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailsActivity_MembersInjector implements MembersInjector<CollectionDetailsActivity> {
  private final Provider<CollectionDetailsPresenter> mPresenterProvider;

  public CollectionDetailsActivity_MembersInjector(
      Provider<CollectionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only wraps the provider; the provider is not called until injection.
   */
  public static MembersInjector<CollectionDetailsActivity> create(
      Provider<CollectionDetailsPresenter> mPresenterProvider) {
    return new CollectionDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
