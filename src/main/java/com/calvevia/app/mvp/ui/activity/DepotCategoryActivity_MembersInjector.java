/*
 * Supplies DepotCategoryActivity's presenter. injectMembers takes one instance from the provider
 * and passes it to the base class's injector, which sets mPresenter.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotCategoryActivity_MembersInjector implements MembersInjector<DepotCategoryActivity> {
  private final Provider<DepotCategoryPresenter> mPresenterProvider;

  public DepotCategoryActivity_MembersInjector(Provider<DepotCategoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepotCategoryActivity> create(
      Provider<DepotCategoryPresenter> mPresenterProvider) {
    return new DepotCategoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepotCategoryActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
