/*
 * Puts the presenter into ProfitBrowseDetailActivity. The constructor keeps a CheckTaskPresenter
 * provider. Each injectMembers call takes one presenter from it and writes it into the activity's
 * inherited mPresenter through BaseActivity_MembersInjector. create is a static factory that does
 * the same as the constructor.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitBrowseDetailActivity_MembersInjector implements MembersInjector<ProfitBrowseDetailActivity> {
  private final Provider<CheckTaskPresenter> mPresenterProvider;

  public ProfitBrowseDetailActivity_MembersInjector(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitBrowseDetailActivity> create(
      Provider<CheckTaskPresenter> mPresenterProvider) {
    return new ProfitBrowseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitBrowseDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
