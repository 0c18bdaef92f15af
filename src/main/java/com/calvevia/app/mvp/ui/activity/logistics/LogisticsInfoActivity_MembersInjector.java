/*
 * Dagger members injector that sets the activity's presenter. It takes a new value from the
 * provider on each injection and stores it through BaseActivity's own injector.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.HardwarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogisticsInfoActivity_MembersInjector implements MembersInjector<LogisticsInfoActivity> {
  // The source of the presenter; whether get() returns a shared or a new instance depends on how
  // the component binds it.
  private final Provider<HardwarePresenter> mPresenterProvider;

  public LogisticsInfoActivity_MembersInjector(Provider<HardwarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogisticsInfoActivity> create(
      Provider<HardwarePresenter> mPresenterProvider) {
    return new LogisticsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsInfoActivity instance) {
    // The provider is asked for a value at injection time rather than at construction time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
