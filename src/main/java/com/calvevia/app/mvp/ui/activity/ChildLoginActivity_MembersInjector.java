/*
 * A Dagger members injector for ChildLoginActivity. Its only job is to set the activity's
 * presenter to a LoginPresenter taken from the given provider.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ChildLoginActivity_MembersInjector implements MembersInjector<ChildLoginActivity> {

  private final Provider<LoginPresenter> mPresenterProvider;

  public ChildLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildLoginActivity> create(Provider<LoginPresenter> mPresenterProvider) {
    return new ChildLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildLoginActivity instance) {
    // A new get() runs on each call, and the base activity's injector stores the result on the
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
