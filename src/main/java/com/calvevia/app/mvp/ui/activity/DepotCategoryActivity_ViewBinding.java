/*
 * Copies the category screen's top bar, list and add button out of a view tree into fields on the
 * activity, and sends add-button taps to the activity's no-argument onViewClicked. All lookups and
 * listener wiring happen in the constructor. Only unbind undoes them, and a second call to unbind
 * throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DepotCategoryActivity_ViewBinding implements Unbinder {
	private DepotCategoryActivity target;

	private View tvAddView;

	public DepotCategoryActivity_ViewBinding(DepotCategoryActivity target) {
		// Binding against the window's decor view lets every id in the activity's content layout
		// be found. The window must already have its content view set.
		this(target, target.getWindow().getDecorView());
	}

	public DepotCategoryActivity_ViewBinding(final DepotCategoryActivity target, View source) {
		this.target = target;

		View view;
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		target.mYijiRv = Utils.findRequiredViewAsType(source, R.id.yiji_rv, "field 'mYijiRv'", RecyclerView.class);
		// The raw view is kept in tvAddView so unbind can detach its listener after the activity's
		// field has been nulled.
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
		target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
		tvAddView = view;
		// The anonymous listener captures the final target parameter, not this.target, so it keeps
		// the activity reachable until unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		DepotCategoryActivity target = this.target;
		// Nulling this.target first makes unbind single-use: a repeated call fails fast instead of
		// touching views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopbar = null;
		target.mYijiRv = null;
		target.mTvAdd = null;

		tvAddView.setOnClickListener(null);
		tvAddView = null;
	}
}
