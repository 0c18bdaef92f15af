/*
 * Gives SelectGoods1Activity its presenter: each injectMembers call takes a new value from the
 * provider given at construction and stores it through the base activity's injector.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGoods1Activity_MembersInjector implements MembersInjector<SelectGoods1Activity> {
  private final Provider<SelectGoodsPresenter> mPresenterProvider;

  public SelectGoods1Activity_MembersInjector(Provider<SelectGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGoods1Activity> create(
      Provider<SelectGoodsPresenter> mPresenterProvider) {
    return new SelectGoods1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGoods1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
