/*
 * Supplies a MarketPayActivity with its presenter. Each injectMembers call takes a presenter from
 * the provider and assigns it through the base activity's injector.
 */
package com.calvevia.app.mvp.ui.activity.market;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketPayActivity_MembersInjector implements MembersInjector<MarketPayActivity> {
  private final Provider<MarketTaskPresenter> mPresenterProvider;

  public MarketPayActivity_MembersInjector(Provider<MarketTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketPayActivity> create(
      Provider<MarketTaskPresenter> mPresenterProvider) {
    return new MarketPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketPayActivity instance) {
    // The presenter is fetched from the provider on each call and set through BaseActivity's
    // injection helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
