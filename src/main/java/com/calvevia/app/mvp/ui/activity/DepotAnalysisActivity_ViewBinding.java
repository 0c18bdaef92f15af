/*
 * Connects DepotAnalysisActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches debounced click listeners that forward to
 * onViewClicked; unbind reverses both steps. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's references are
 * cleared. Construction must happen after the activity's content is in place, and unbind may run
 * only once per instance.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DepotAnalysisActivity_ViewBinding implements Unbinder {
  private DepotAnalysisActivity target;

  private View tvCkSearchView;

  private View ivCkSysView;

  private View llCkQuotaNumView;

  private View llCkStockNumView;

  public DepotAnalysisActivity_ViewBinding(DepotAnalysisActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be reachable from
    // the activity's content once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DepotAnalysisActivity_ViewBinding(final DepotAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when its id is missing from
    // source, so a layout that drops one of these ids makes construction fail rather than leaving
    // a field null.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "field 'mTvCkSearch' and method 'onViewClicked'");
    target.mTvCkSearch = Utils.castView(view, R.id.tv_ck_search, "field 'mTvCkSearch'", TextView.class);
    tvCkSearchView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'mIvUp2'", ImageView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'mIvDown2'", ImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "field 'mIvCkSys' and method 'onViewClicked'");
    target.mIvCkSys = Utils.castView(view, R.id.iv_ck_sys, "field 'mIvCkSys'", ImageView.class);
    ivCkSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one calls the no-argument onViewClicked, so the
        // handler does not receive the tapped view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "field 'mLlCkQuotaNum' and method 'onViewClicked'");
    target.mLlCkQuotaNum = Utils.castView(view, R.id.ll_ck_quota_num, "field 'mLlCkQuotaNum'", LinearLayout.class);
    llCkQuotaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click listener and no activity field; keeping it here is what lets
    // unbind detach that listener.
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "method 'onViewClicked'");
    llCkStockNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepotAnalysisActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind call throws here instead
    // of touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtNum = null;
    target.mTvCkSearch = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mTvName2 = null;
    target.mIvUp2 = null;
    target.mIvDown2 = null;
    target.mTvText = null;
    target.mTvNum = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.mIvCkSys = null;
    target.mLlCkQuotaNum = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, each of
    // which captures target, after unbinding.
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
    ivCkSysView.setOnClickListener(null);
    ivCkSysView = null;
    llCkQuotaNumView.setOnClickListener(null);
    llCkQuotaNumView = null;
    llCkStockNumView.setOnClickListener(null);
    llCkStockNumView = null;
  }
}
