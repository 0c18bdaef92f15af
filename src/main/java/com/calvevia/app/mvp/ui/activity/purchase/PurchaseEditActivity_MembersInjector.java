/*
 * Supplies a PurchaseEditActivity with its PurchaseTaskPresenter. The single stored provider is
 * asked for a value on each injectMembers call, and that value is handed to the shared
 * base-activity routine that sets mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseEditActivity_MembersInjector implements MembersInjector<PurchaseEditActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseEditActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseEditActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseEditActivity instance) {
    // No activity-specific fields are injected; only the base presenter field is assigned, and it
    // is assigned on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
