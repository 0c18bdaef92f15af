/*
 * Injects PurchaseSingleActivity by handing a PurchaseTaskPresenter from the provider to
 * BaseActivity_MembersInjector, which stores it as the activity's presenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseSingleActivity_MembersInjector implements MembersInjector<PurchaseSingleActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseSingleActivity_MembersInjector(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseSingleActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseSingleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseSingleActivity instance) {
    // get() is called on every injection, so the provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
