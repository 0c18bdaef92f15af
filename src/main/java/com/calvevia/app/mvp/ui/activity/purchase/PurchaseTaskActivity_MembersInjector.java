/*
 * Supplies the activity's presenter: each injectMembers call takes one instance from the stored
 * provider and hands it to the base activity's injector to set mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PurchaseTaskActivity_MembersInjector implements MembersInjector<PurchaseTaskActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseTaskActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseTaskActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseTaskActivity instance) {
    // The provider is asked anew on every call, so whether instances are shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
