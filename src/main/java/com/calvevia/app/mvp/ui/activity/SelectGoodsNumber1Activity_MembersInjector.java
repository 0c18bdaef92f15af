/*
 * Supplies SelectGoodsNumber1Activity, the quantity screen opened by go_number in
 * SelectGoods2Activity, with a SelectGoodsPresenter. injectMembers takes one presenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter. mPresenter is therefore
 * set only after the component injects this activity.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.SelectGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectGoodsNumber1Activity_MembersInjector implements MembersInjector<SelectGoodsNumber1Activity> {
  private final Provider<SelectGoodsPresenter> mPresenterProvider;

  public SelectGoodsNumber1Activity_MembersInjector(Provider<SelectGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGoodsNumber1Activity> create(
      Provider<SelectGoodsPresenter> mPresenterProvider) {
    return new SelectGoodsNumber1Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGoodsNumber1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
