/*
 * Connects Accounts2Activity's fields to views in its layout, and routes clicks on the shadow view
 * and the three date rows to the activity's onViewClicked. The constructor looks up every view by
 * resource id under a root view, stores it in the activity's fields and attaches debouncing click
 * listeners. The clickable views are also kept in this object so unbind can detach their
 * listeners. unbind must be called at most once: it nulls the activity's fields, removes the
 * listeners and then refuses any further call.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class Accounts2Activity_ViewBinding implements Unbinder {
  private Accounts2Activity target;

  /**
   * References to the views that got click listeners, so unbind can remove those listeners even
   * though three of them have no field on the activity.
   */
  private View vShadowView;
  private View llCkTimeView;
  private View llCkTime1View;
  private View llCkTime2View;

  public Accounts2Activity_ViewBinding(Accounts2Activity target) {
    // With no root given, the whole window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public Accounts2Activity_ViewBinding(final Accounts2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error; every lookup here is therefore mandatory.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'mTvPrice3'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.ck_sel = Utils.findRequiredViewAsType(source, R.id.ck_sel, "field 'ck_sel'", CheckBox.class);
    // v_shadow is both a field and a click source, so a single lookup serves both and the error
    // text mentions both uses.
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow' and method 'onViewClicked'");
    target.v_shadow = view;
    vShadowView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the view to
    // doClick, so onViewClicked runs once per burst and can tell the source apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This row is only a click target, so the activity gets no field for it and only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    llCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time1, "method 'onViewClicked'");
    llCkTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time2, "method 'onViewClicked'");
    llCkTime2View = view;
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
    Accounts2Activity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTime = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.ck_sel = null;
    target.v_shadow = null;
    target.tv_title = null;

    // Detaching each listener drops the anonymous class's reference to the activity, and nulling
    // the field drops the view itself.
    vShadowView.setOnClickListener(null);
    vShadowView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    llCkTime1View.setOnClickListener(null);
    llCkTime1View = null;
    llCkTime2View.setOnClickListener(null);
    llCkTime2View = null;
  }
}
