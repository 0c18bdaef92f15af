/*
 * Fills a PurchasePayActivity's presenter field: each injectMembers call takes a
 * PurchaseTaskPresenter from the provider and passes it to BaseActivity's injector.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePayActivity_MembersInjector implements MembersInjector<PurchasePayActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchasePayActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchasePayActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchasePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchasePayActivity instance) {
    // Whether this is a new or shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
