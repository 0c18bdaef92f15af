/*
 * Injects a PayMentPresenter into PayMentDetailsActivity by passing the provider's instance to the
 * base activity's presenter setter. Each injectMembers call asks the provider again, so the
 * provider's scope decides whether the presenter is new or shared.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PayMentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMentDetailsActivity_MembersInjector implements MembersInjector<PayMentDetailsActivity> {
  private final Provider<PayMentPresenter> mPresenterProvider;

  public PayMentDetailsActivity_MembersInjector(Provider<PayMentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMentDetailsActivity> create(
      Provider<PayMentPresenter> mPresenterProvider) {
    return new PayMentDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
