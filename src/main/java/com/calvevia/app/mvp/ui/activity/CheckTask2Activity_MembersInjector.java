/*
 * Injects a CheckTaskPresenter into CheckTask2Activity through the base activity's presenter
 * setter, using a provider stored at construction.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTask2Activity_MembersInjector implements MembersInjector<CheckTask2Activity> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public CheckTask2Activity_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckTask2Activity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new CheckTask2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTask2Activity instance) {
    // A presenter is fetched from the provider on every injection, so whether instances are shared
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
