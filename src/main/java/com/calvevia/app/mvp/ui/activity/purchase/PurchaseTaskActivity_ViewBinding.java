/*
 * Binds the activity's views and click handlers by resource id, and clears them again. The
 * two-argument constructor looks up each required view under the given root and fills the matching
 * fields. It routes clicks on the merge and add views into onViewClicked through debouncing
 * listeners. unbind nulls those fields and detaches both listeners.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseTaskActivity_ViewBinding implements Unbinder {
  private PurchaseTaskActivity target;

  private View tvCkMergeView;

  private View tvCkAddView;

  @UiThread
  public PurchaseTaskActivity_ViewBinding(PurchaseTaskActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseTaskActivity_ViewBinding(final PurchaseTaskActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    View view;
    // The merge view is both a field and a click target, so the same view is cast, stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_merge, "field 'tv_ck_merge' and method 'onViewClicked'");
    target.tv_ck_merge = Utils.castView(view, R.id.tv_ck_merge, "field 'tv_ck_merge'", TextView.class);
    tvCkMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add view has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    tvCkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseTaskActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.mRlNoData = null;
    target.tv_ck_merge = null;

    tvCkMergeView.setOnClickListener(null);
    tvCkMergeView = null;
    tvCkAddView.setOnClickListener(null);
    tvCkAddView = null;
  }
}
