/*
 * Fills MarketReturnFormalEditActivity's presenter. On every injectMembers call it asks the held
 * provider for a MarketReturnTaskPresenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the field declared in the base
 * activity. Whether that presenter is new or shared is decided by the provider.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketReturnFormalEditActivity_MembersInjector implements MembersInjector<MarketReturnFormalEditActivity> {
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketReturnFormalEditActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketReturnFormalEditActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketReturnFormalEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketReturnFormalEditActivity instance) {
    // get() is called once for each injection, not once at construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
