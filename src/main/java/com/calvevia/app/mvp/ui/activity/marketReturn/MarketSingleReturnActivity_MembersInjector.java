/*
 * Injects a MarketSingleReturnActivity by pulling one MarketReturnTaskPresenter from the provider
 * and storing it through BaseActivity's presenter setter. As a result, this screen uses the same
 * presenter type as the task list.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.MarketReturnTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketSingleReturnActivity_MembersInjector implements MembersInjector<MarketSingleReturnActivity> {
  private final Provider<MarketReturnTaskPresenter> mPresenterProvider;

  public MarketSingleReturnActivity_MembersInjector(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketSingleReturnActivity> create(
      Provider<MarketReturnTaskPresenter> mPresenterProvider) {
    return new MarketSingleReturnActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketSingleReturnActivity instance) {
    // Fetches a presenter on every injection. Whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
