/*
 * Dagger members injector for PayMentEditActivity. It keeps a presenter provider, and
 * injectMembers takes a PayMentPresenter from it and hands it to BaseActivity_MembersInjector to
 * set on the activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PayMentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMentEditActivity_MembersInjector implements MembersInjector<PayMentEditActivity> {
  private final Provider<PayMentPresenter> mPresenterProvider;

  public PayMentEditActivity_MembersInjector(Provider<PayMentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMentEditActivity> create(
      Provider<PayMentPresenter> mPresenterProvider) {
    return new PayMentEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMentEditActivity instance) {
    // get() runs on each injection, so the provider's scope decides whether a new presenter is
    // made.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
