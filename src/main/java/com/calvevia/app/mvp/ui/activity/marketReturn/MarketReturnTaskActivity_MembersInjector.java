/*
 * Injects a MarketReturnTaskActivity by taking one presenter from the provider and handing it to
 * BaseActivity's presenter setter.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnTaskActivity_MembersInjector implements MembersInjector<MarketReturnTaskActivity> {
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketReturnTaskActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnTaskActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketReturnTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnTaskActivity instance) {
    // Asks the provider for a presenter on each call. Whether that yields a new or a shared
    // instance depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
