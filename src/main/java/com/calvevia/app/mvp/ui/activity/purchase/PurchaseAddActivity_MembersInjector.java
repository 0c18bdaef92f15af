/*
 * Supplies a PurchaseAddActivity with its PurchaseTaskPresenter. The injector keeps one provider,
 * and each injectMembers call passes the provider's value to the shared base-activity routine that
 * sets mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseAddActivity_MembersInjector implements MembersInjector<PurchaseAddActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseAddActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseAddActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseAddActivity instance) {
    // A value is requested from the provider on every injection, so each activity instance gets
    // whatever the provider yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
