/*
 * Injects a CategoryLevelActivity by taking a DepotStatisticalPresenter from the stored provider
 * and passing it to BaseActivity's presenter injector. create and the constructor only keep the
 * provider. Each injectMembers call asks the provider again, so whether one presenter instance is
 * shared depends on the provider's scope.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryLevelActivity_MembersInjector implements MembersInjector<CategoryLevelActivity> {
  private final Provider<DepotStatisticalPresenter> mPresenterProvider;

  public CategoryLevelActivity_MembersInjector(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryLevelActivity> create(
      Provider<DepotStatisticalPresenter> mPresenterProvider) {
    return new CategoryLevelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryLevelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
