/*
 * Connects PurchasePayActivity's view fields and clicks to a layout. The constructor looks up each
 * id under the given root and stores the view in the matching activity field. It sends clicks on
 * both date labels and the search button to onViewClicked. unbind undoes this and may be called
 * only once.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchasePayActivity_ViewBinding implements Unbinder {
  private PurchasePayActivity target;

  private View tvTime1View;
  private View tvTime2View;
  private View tvCkSearchView;

  @UiThread
  public PurchasePayActivity_ViewBinding(PurchasePayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePayActivity_ViewBinding(final PurchasePayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes ButterKnife throw, naming the quoted field in the
    // message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onViewClicked'");
    target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    tvTime1View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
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
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // The search button has no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    tvCkSearchView = view;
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
    PurchasePayActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtNum = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvName = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
  }
}
