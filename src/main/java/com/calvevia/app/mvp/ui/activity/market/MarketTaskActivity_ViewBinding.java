package com.calvevia.app.mvp.ui.activity.market;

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

public class MarketTaskActivity_ViewBinding implements Unbinder {
  private MarketTaskActivity target;

  private View view2131296972;

  private View view2131296965;

  /**
   * Binds against the window's decor view, so the layout must already be set when this runs.
   */
  public MarketTaskActivity_ViewBinding(MarketTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketTaskActivity_ViewBinding(final MarketTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_merge, "field 'tv_ck_merge' and method 'onViewClicked'");
    target.tv_ck_merge = Utils.castView(view, R.id.tv_ck_merge, "field 'tv_ck_merge'", TextView.class);
    view2131296972 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketTaskActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.mRlNoData = null;
    target.tv_ck_merge = null;

    // Removing the listeners drops their references to the activity.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
  }
}
