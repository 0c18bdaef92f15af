/*
 * Supplies a PurchaseDetailActivity with its PurchaseTaskPresenter. The provider is stored once,
 * and each injectMembers call passes its current value to the shared base-activity routine that
 * assigns mPresenter.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.PurchaseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDetailActivity_MembersInjector implements MembersInjector<PurchaseDetailActivity> {
  private final Provider<PurchaseTaskPresenter> mPresenterProvider;

  public PurchaseDetailActivity_MembersInjector(Provider<PurchaseTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseDetailActivity> create(
      Provider<PurchaseTaskPresenter> mPresenterProvider) {
    return new PurchaseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseDetailActivity instance) {
    // The provider is queried on every call, so injecting several activity instances asks it for a
    // value each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
