/*
 * Injects PayMentActivity's presenter for Dagger. Each injectMembers call asks the provider for a
 * presenter and passes it to BaseActivity_MembersInjector, which stores it on the activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PayMentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMentActivity_MembersInjector implements MembersInjector<PayMentActivity> {
  private final Provider<PayMentPresenter> mPresenterProvider;

  public PayMentActivity_MembersInjector(Provider<PayMentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMentActivity> create(
      Provider<PayMentPresenter> mPresenterProvider) {
    return new PayMentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
