/*
 * Supplies the presenter to a CheckTask3Activity. injectMembers takes a value from the provider on
 * each call and passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTask3Activity_MembersInjector implements MembersInjector<CheckTask3Activity> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public CheckTask3Activity_MembersInjector(Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same thing as calling the constructor.
   */
  public static MembersInjector<CheckTask3Activity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new CheckTask3Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTask3Activity instance) {
    // The provider is queried at injection time, not at construction, so each injected activity
    // gets whatever value the provider returns then.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
