/*
 * Connects Accounts1Activity to its layout. The constructor looks up each bound view by id under
 * the source root and stores it in the activity's fields. It also attaches click listeners that
 * forward to onViewClicked, and unbind later undoes both. The four clickable views are also kept
 * in this object's own fields, since three of them have no activity field and unbind needs them to
 * remove the listeners. target is non-null from construction until the first unbind.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class Accounts1Activity_ViewBinding implements Unbinder {
  private Accounts1Activity target;

  private View view7f090580;

  private View view7f090221;

  private View view7f090222;

  private View view7f090223;

  @UiThread
  public Accounts1Activity_ViewBinding(Accounts1Activity target) {
    // With only an activity, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Accounts1Activity_ViewBinding(final Accounts1Activity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup throw, naming the field in the
    // message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'mTvPrice3'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.ck_sel = Utils.findRequiredViewAsType(source, R.id.ck_sel, "field 'ck_sel'", CheckBox.class);
    // v_shadow is both a bound field and a click source, so it is stored twice.
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow' and method 'onViewClicked'");
    target.v_shadow = view;
    view7f090580 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no activity field; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time1, "method 'onViewClicked'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time2, "method 'onViewClicked'");
    view7f090223 = view;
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
    Accounts1Activity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTopbar = null;
    target.mTvTime = null;
    target.mTvPrice1 = null;
    target.tv_title = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.ck_sel = null;
    target.v_shadow = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
