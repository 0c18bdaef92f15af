/*
 * Dagger members injector for LogisticsDetailsActivity. It holds a provider of HardwarePresenter,
 * and injectMembers takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter to fill the activity's mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsDetailsActivity_MembersInjector implements MembersInjector<LogisticsDetailsActivity> {
  private final Provider<HardwarePresenter> mPresenterProvider;

  public LogisticsDetailsActivity_MembersInjector(
      Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticsDetailsActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new LogisticsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsDetailsActivity instance) {
    // get() is called once per injection; whether that yields a new or shared presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
