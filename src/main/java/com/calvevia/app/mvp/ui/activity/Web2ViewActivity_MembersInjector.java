/*
 * Supplies a Web2ViewActivity with its presenter. Each injectMembers call takes a presenter from
 * the provider and assigns it through the base activity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Web2ViewActivity_MembersInjector implements MembersInjector<Web2ViewActivity> {
  private final Provider<WebViewPresenter> mPresenterProvider;

  public Web2ViewActivity_MembersInjector(Provider<WebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Web2ViewActivity> create(
      Provider<WebViewPresenter> mPresenterProvider) {
    return new Web2ViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Web2ViewActivity instance) {
    // The presenter is fetched from the provider on every call and set through BaseActivity's
    // injection helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
