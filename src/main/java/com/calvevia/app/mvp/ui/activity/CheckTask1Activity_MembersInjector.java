/*
 * Injects a CheckTaskPresenter into CheckTask1Activity by passing the provider's instance to the
 * base activity's presenter setter. The constructor and create only store the provider until
 * injection runs.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTask1Activity_MembersInjector implements MembersInjector<CheckTask1Activity> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public CheckTask1Activity_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckTask1Activity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new CheckTask1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTask1Activity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
