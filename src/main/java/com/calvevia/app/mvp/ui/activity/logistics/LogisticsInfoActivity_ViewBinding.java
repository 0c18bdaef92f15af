/*
 * Connects the six filter buttons of the logistics list screen to the activity's onViewClicked and
 * fills its top bar, list and refresh layout fields. The one-argument constructor searches the
 * activity's whole window. unbind clears those three fields and detaches all six listeners, and it
 * may run only once.
 */
package com.calvevia.app.mvp.ui.activity.logistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null value is how a repeated unbind is detected.
	 */
	private LogisticsInfoActivity target;
	/**
	 * The buttons are kept only so that unbind can remove their listeners; the activity has no
	 * fields for them.
	 */
	private View view7f090072;
	private View view7f090073;
	private View view7f090074;
	private View view7f090077;
	private View view7f090078;
	private View view7f090079;

	public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws IllegalStateException if the layout lacks the id or the view has the
		// wrong class.
		target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
		target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
		target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
		// The description mentions only the method, because this button is not stored on the
		// activity and is used only for its click handler.
		view = Utils.findRequiredView(source, R.id.bt1, "method 'onViewClicked'");
		view7f090072 = view;
		// The debouncing listener drops a click that arrives before the previous one is handled,
		// so a double tap starts only one fetch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All six buttons call the same handler, which chooses the type code from the
				// view's id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt2, "method 'onViewClicked'");
		view7f090073 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt3, "method 'onViewClicked'");
		view7f090074 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_tk1, "method 'onViewClicked'");
		view7f090077 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_tk2, "method 'onViewClicked'");
		view7f090078 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_tk3, "method 'onViewClicked'");
		view7f090079 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		LogisticsInfoActivity target = this.target;
		// Calling unbind a second time throws instead of being ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopbar = null;
		target.mRv = null;
		target.mSwiperefresh = null;

		// Detaching each listener stops the buttons from referring back to the activity through
		// the anonymous listeners.
		view7f090072.setOnClickListener(null);
		view7f090072 = null;
		view7f090073.setOnClickListener(null);
		view7f090073 = null;
		view7f090074.setOnClickListener(null);
		view7f090074 = null;
		view7f090077.setOnClickListener(null);
		view7f090077 = null;
		view7f090078.setOnClickListener(null);
		view7f090078 = null;
		view7f090079.setOnClickListener(null);
		view7f090079 = null;
	}
}
