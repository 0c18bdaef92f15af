/*
 * Supplies MarketReturnDetailActivity with its presenter. The Provider passed to the constructor
 * or to create is asked for a MarketReturnTaskPresenter each time injectMembers runs. That
 * presenter is passed with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnDetailActivity_MembersInjector implements MembersInjector<MarketReturnDetailActivity> {
  /**
   * Kept unresolved until injection, so no presenter is created when the injector itself is built.
   */
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketReturnDetailActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnDetailActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketReturnDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnDetailActivity instance) {
    // Calls get() once per call, so repeated injection may yield a new presenter or a shared one,
    // depending on the Provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
