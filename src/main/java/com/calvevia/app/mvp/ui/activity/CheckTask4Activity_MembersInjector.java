/*
 * A Dagger members injector for CheckTask4Activity. Its only job is to set the activity's
 * presenter to a CheckTaskPresenter taken from the given provider.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class CheckTask4Activity_MembersInjector implements MembersInjector<CheckTask4Activity> {

  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public CheckTask4Activity_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckTask4Activity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new CheckTask4Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTask4Activity instance) {
    // A new get() runs on every injection, and the result is stored through the base activity's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
