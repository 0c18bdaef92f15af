/*
 * Supplies a NewsDepotActivity with its presenter: each injectMembers call takes a
 * NewsDepotPresenter from the Provider given at construction or through create. It then stores
 * that presenter through the BaseActivity injector method shared with other activities.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.NewsDepotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsDepotActivity_MembersInjector implements MembersInjector<NewsDepotActivity> {
  private final Provider<NewsDepotPresenter> mPresenterProvider;

  public NewsDepotActivity_MembersInjector(Provider<NewsDepotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDepotActivity> create(
      Provider<NewsDepotPresenter> mPresenterProvider) {
    return new NewsDepotActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDepotActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
