/*
 * Dagger members injector for SalesWaitPayActivity, built the same way as the SalesPayActivity
 * one, but it provides a CollectionDetailsPresenter. Each injectMembers call takes a presenter
 * from the provider and stores it in the activity through BaseActivity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.CollectionDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesWaitPayActivity_MembersInjector implements MembersInjector<SalesWaitPayActivity> {
  private final Provider<CollectionDetailsPresenter> mPresenterProvider;

  public SalesWaitPayActivity_MembersInjector(
      Provider<CollectionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesWaitPayActivity> create(
      Provider<CollectionDetailsPresenter> mPresenterProvider) {
    return new SalesWaitPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesWaitPayActivity instance) {
    // One get() per injection. Whether the instance is shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
