/*
 * Supplies ReduceDetailsActivity with its presenter. injectMembers takes one ReducePresenter from
 * the provider and passes it to BaseActivity_MembersInjector.injectMPresenter for the base-class
 * field.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ReducePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReduceDetailsActivity_MembersInjector implements MembersInjector<ReduceDetailsActivity> {
  /**
   * Source of presenters. get is called on every injectMembers call, so injecting twice requests
   * two presenters.
   */
  private final Provider<ReducePresenter> mPresenterProvider;

  public ReduceDetailsActivity_MembersInjector(Provider<ReducePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ReduceDetailsActivity> create(
      Provider<ReducePresenter> mPresenterProvider) {
    return new ReduceDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReduceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
