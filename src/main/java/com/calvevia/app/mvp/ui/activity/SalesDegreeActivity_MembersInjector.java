/*
 * Gives SalesDegreeActivity its presenter. Each injectMembers call takes a ReconciliationPresenter
 * from the provider and passes it to BaseActivity_MembersInjector, which sets mPresenter on the
 * activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.ReconciliationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesDegreeActivity_MembersInjector implements MembersInjector<SalesDegreeActivity> {
  private final Provider<ReconciliationPresenter> mPresenterProvider;

  public SalesDegreeActivity_MembersInjector(Provider<ReconciliationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesDegreeActivity> create(
      Provider<ReconciliationPresenter> mPresenterProvider) {
    return new SalesDegreeActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SalesDegreeActivity instance) {
    // The provider is asked on every injection. Whether it returns the same instance each time
    // depends on how it is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
