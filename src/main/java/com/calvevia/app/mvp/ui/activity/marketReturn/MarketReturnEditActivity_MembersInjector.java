/*
 * Supplies MarketReturnEditActivity with its presenter. The Provider given at construction,
 * directly or through create, is asked for a MarketReturnTaskPresenter on each injectMembers call.
 * The result is passed with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnEditActivity_MembersInjector implements MembersInjector<MarketReturnEditActivity> {
  /**
   * Stored unresolved, so building the injector creates no presenter; one is requested only when
   * an activity is injected.
   */
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketReturnEditActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnEditActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketReturnEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnEditActivity instance) {
    // Calls get() on each injection, so the Provider's scope decides whether edit activities get
    // separate presenters or share one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
