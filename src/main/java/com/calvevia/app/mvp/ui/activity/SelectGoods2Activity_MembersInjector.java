/*
 * Supplies SelectGoods2Activity with its presenter: injectMembers takes one SelectGoodsPresenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter. The component's
 * inject call in setupActivityComponent drives this, so mPresenter can be used only after that
 * call.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectGoods2Activity_MembersInjector implements MembersInjector<SelectGoods2Activity> {
  private final Provider<SelectGoodsPresenter> mPresenterProvider;

  public SelectGoods2Activity_MembersInjector(Provider<SelectGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGoods2Activity> create(
      Provider<SelectGoodsPresenter> mPresenterProvider) {
    return new SelectGoods2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGoods2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
