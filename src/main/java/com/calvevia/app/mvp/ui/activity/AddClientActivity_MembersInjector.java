/*
 * Dagger members injector for AddClientActivity. Each injectMembers call takes a fresh presenter
 * from the stored provider. It then passes that presenter to the base-activity injector, which
 * sets mPresenter, so one presenter instance is used per injected activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.AddClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClientActivity_MembersInjector implements MembersInjector<AddClientActivity> {
  private final Provider<AddClientPresenter> mPresenterProvider;

  public AddClientActivity_MembersInjector(Provider<AddClientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddClientActivity> create(
      Provider<AddClientPresenter> mPresenterProvider) {
    return new AddClientActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddClientActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
