/*
 * Connects DraftActivity's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns the fields and routes clicks on both date labels
 * to onViewClicked, and unbind undoes all of it. The two clickable views are also kept in fields
 * here so their listeners can be removed later.
 */
package com.calvevia.app.mvp.ui.activity;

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

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  private View tvTime1View;
  private View tvTime2View;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(final DraftActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onViewClicked'");
    target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    tvTime1View = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2' and method 'onViewClicked'");
    target.mTvTime2 = Utils.castView(view, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;
    target.mTopbar = null;

    // Removes the click listeners so these views no longer hold references back to the activity.
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
  }
}
