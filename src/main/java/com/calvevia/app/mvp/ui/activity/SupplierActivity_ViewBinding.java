/*
 * Connects SupplierActivity to its layout by storing the top bar, list, empty-state layout and
 * refresh layout in the activity's fields, and routing taps on tv_ck_sel to onViewClicked. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and detaches
 * the listener, and it may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  /**
   * Kept so unbind can remove the listener from the confirm view.
   */
  private View tvCkSelView;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // A missing tv_ck_sel view fails immediately with an error naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ck_sel, "method 'onViewClicked'");
    tvCkSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    tvCkSelView.setOnClickListener(null);
    tvCkSelView = null;
  }
}
