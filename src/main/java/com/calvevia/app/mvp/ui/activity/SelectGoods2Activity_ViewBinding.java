/*
 * Connects SelectGoods2Activity's view fields and click handling to its layout: the constructor
 * looks up each id under the source view, assigns the matching field, and sends clicks on
 * tv_ck_pinpai, iv_ck_sys and tv_ck_search to onViewClicked through debouncing listeners. It keeps
 * those three views so that unbind can later remove their listeners and null every field. One
 * unbind is allowed per binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SelectGoods2Activity_ViewBinding implements Unbinder {
  private SelectGoods2Activity target;

  private View tvCkPinpaiView;

  private View ivCkSysView;

  private View tvCkSearchView;

  @UiThread
  public SelectGoods2Activity_ViewBinding(SelectGoods2Activity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoods2Activity_ViewBinding(final SelectGoods2Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has another type, and the description
    // string names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mLlLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'mLlLayout1'", LinearLayout.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // tv_ck_pinpai is looked up once and serves both as a field and as a click target, hence the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'tv_ck_pinpai' and method 'onViewClicked'");
    target.tv_ck_pinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'tv_ck_pinpai'", TextView.class);
    tvCkPinpaiView = view;
    // The debouncing listener ignores rapid repeated taps, so one tap cannot open the scanner or
    // start a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.iv_pp1 = Utils.findRequiredViewAsType(source, R.id.iv_pp1, "field 'iv_pp1'", ImageView.class);
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    ivCkSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SelectGoods2Activity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtNum = null;
    target.mRv1 = null;
    target.mLlLayout1 = null;
    target.mRv2 = null;
    target.mLlLayout2 = null;
    target.mRlNoData = null;
    target.tv_ck_pinpai = null;
    target.mSwiperefresh = null;
    target.iv_pp1 = null;
    target.v_mask = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    tvCkPinpaiView.setOnClickListener(null);
    tvCkPinpaiView = null;
    ivCkSysView.setOnClickListener(null);
    ivCkSysView = null;
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
  }
}
