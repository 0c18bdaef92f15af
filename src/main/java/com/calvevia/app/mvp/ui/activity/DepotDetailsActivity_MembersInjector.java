/*
 * Injects the details activity's presenter through Dagger members injection. create wraps a
 * Provider, and each injectMembers call asks it for a presenter. That presenter is handed to the
 * base activity's static helper, which owns the actual field assignment.
 */
package com.calvevia.app.mvp.ui.activity;

import com.calvevia.app.base.BaseActivity_MembersInjector;
import com.calvevia.app.mvp.presenter.DepotDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepotDetailsActivity_MembersInjector implements MembersInjector<DepotDetailsActivity> {
	private final Provider<DepotDetailsPresenter> mPresenterProvider;

	public DepotDetailsActivity_MembersInjector(Provider<DepotDetailsPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<DepotDetailsActivity> create(Provider<DepotDetailsPresenter> mPresenterProvider) {
		return new DepotDetailsActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(DepotDetailsActivity instance) {
		// Delegating to BaseActivity_MembersInjector keeps the presenter field's assignment in one
		// place for all activities sharing that base. Any scoping of the presenter is decided by
		// the Provider, not here.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
