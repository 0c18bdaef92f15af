/*
 * Connects PurchaseReturnTaskActivity's view fields to its layout and sends taps on the merge and
 * add views to onViewClicked. The constructor looks up and casts each view and attaches the
 * listeners. unbind detaches the listeners and clears the fields. unbind may run only once.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseReturnTaskActivity_ViewBinding implements Unbinder {
  private PurchaseReturnTaskActivity target;

  /**
   * These two references exist so that unbind can remove the listeners; the add view has no
   * activity field of its own.
   */
  private View view7f09044f;

  private View view7f09041c;

  public PurchaseReturnTaskActivity_ViewBinding(PurchaseReturnTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseReturnTaskActivity_ViewBinding(final PurchaseReturnTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // The merge view is both a field, which initData makes visible, and a click target. It is
    // found once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_ck_merge, "field 'tv_ck_merge' and method 'onViewClicked'");
    target.tv_ck_merge = Utils.castView(view, R.id.tv_ck_merge, "field 'tv_ck_merge'", TextView.class);
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseReturnTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw before touching the already-nulled
    // views.
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.tv_ck_merge = null;
    target.mRlNoData = null;

    // Detaching the listeners releases the anonymous classes' reference to the activity.
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
  }
}
