/*
 * Supplies MarketReturnAddActivity with its presenter. The Provider passed to the constructor,
 * directly or through create, is asked for a MarketReturnTaskPresenter on each injectMembers call.
 * The result goes to BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnAddActivity_MembersInjector implements MembersInjector<MarketReturnAddActivity> {
  /**
   * Held for the injector's lifetime and queried only inside injectMembers, not at construction.
   */
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketReturnAddActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnAddActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketReturnAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnAddActivity instance) {
    // Calls get() once per injection, so whether two activities share a presenter depends on how
    // the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
