/*
 * Supplies a MarketFormalEditActivity with its presenter. injectMembers asks the provider for a
 * MarketTaskPresenter and hands it to the base activity injector, which sets the activity's
 * mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.market;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFormalEditActivity_MembersInjector implements MembersInjector<MarketFormalEditActivity> {
  private final Provider<MarketTaskPresenter> mPresenterProvider;

  public MarketFormalEditActivity_MembersInjector(Provider<MarketTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketFormalEditActivity> create(
      Provider<MarketTaskPresenter> mPresenterProvider) {
    return new MarketFormalEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFormalEditActivity instance) {
    // get is called once per injection, so whether two activities share a presenter depends on how
    // the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
