/*
 * Supplies a NewsDepotEditActivity with its NewsDepotPresenter through Dagger members injection.
 * The presenter is drawn from the given Provider each time injectMembers runs and stored through
 * the base activity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.NewsDepotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDepotEditActivity_MembersInjector implements MembersInjector<NewsDepotEditActivity> {
  private final Provider<NewsDepotPresenter> mPresenterProvider;

  public NewsDepotEditActivity_MembersInjector(Provider<NewsDepotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDepotEditActivity> create(
          Provider<NewsDepotPresenter> mPresenterProvider) {
    return new NewsDepotEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDepotEditActivity instance) {
    // Calls the provider once per injection. Whether that returns a fresh or a shared presenter
    // depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
