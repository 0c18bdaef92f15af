/*
 * Fills the presenter slot of a CommodityFragment. injectMembers takes a CommodityPresenter from
 * the stored Provider and delegates to BaseFragment's injector.
 */
package com.calvevia.app.mvp.ui.fragment;

import com.calvevia.app.base.BaseFragment_MembersInjector;
import com.calvevia.app.mvp.presenter.CommodityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommodityFragment_MembersInjector implements MembersInjector<CommodityFragment> {
  private final Provider<CommodityPresenter> mPresenterProvider;

  public CommodityFragment_MembersInjector(Provider<CommodityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommodityFragment> create(
      Provider<CommodityPresenter> mPresenterProvider) {
    return new CommodityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommodityFragment instance) {
    // The provider is asked again on every call, so the instance receives whatever presenter the
    // provider returns at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
