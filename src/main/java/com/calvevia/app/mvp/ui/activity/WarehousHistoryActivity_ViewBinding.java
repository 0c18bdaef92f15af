/*
 * Binds WarehousHistoryActivity's views by id and wires three clickable views to its single
 * onViewClicked handler. The constructor looks up every view in the source view, which is the
 * window's decor view by default. Most views are assigned to activity fields, and the three click
 * targets are also kept here so unbind() can detach their listeners later. unbind() may run only
 * once: it clears the activity fields and the listeners, and any later call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WarehousHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings have already been cleared.
   */
  private WarehousHistoryActivity target;

  /**
   * The click targets are kept so unbind() can remove their listeners after the activity fields
   * are nulled.
   */
  private View tvTime1View;

  private View tvTime2View;

  /**
   * tv_ck_search has no activity field, so this is the only reference to it that unbind() can use.
   */
  private View tvCkSearchView;

  public WarehousHistoryActivity_ViewBinding(WarehousHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehousHistoryActivity_ViewBinding(final WarehousHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent, so a layout without tv_time1 fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onViewClicked'");
    target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    tvTime1View = view;
    // The debouncing listener collapses rapid repeated taps on the bound views into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2' and method 'onViewClicked'");
    target.mTvTime2 = Utils.castView(view, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPrcie = Utils.findRequiredViewAsType(source, R.id.tv_prcie, "field 'mTvPrcie'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // Only a listener is bound here. The tapped view is passed through so onViewClicked receives
    // whichever of the three targets fired.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    tvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarehousHistoryActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call fails here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRlNoData = null;
    target.mEtNum = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvPrcie = null;
    target.mRv = null;
    target.mSwiperefresh = null;

    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
  }
}
