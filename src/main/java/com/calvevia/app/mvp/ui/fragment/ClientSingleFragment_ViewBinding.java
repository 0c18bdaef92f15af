/*
 * Connects the views of ClientSingleFragment's inflated layout to the fragment's fields and sends
 * taps on six of them to its one onViewClicked method, which must tell them apart by the View it
 * is passed. The constructor needs the inflated root as source and fails on the first missing or
 * mistyped id. unbind may run only once: it nulls the fragment's seventeen view fields and removes
 * all six listeners. The binder keeps its own reference to each clicked view, because two of them,
 * tv_ck_search and ll_time, have no field on the fragment.
 */
package com.calvevia.app.mvp.ui.fragment;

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

public class ClientSingleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private ClientSingleFragment target;

  /**
   * Each ClickView field holds the view that got a listener, so unbind can remove the listener
   * later.
   */
  private View tvCkPinpaiClickView;

  private View tvCkTypeClickView;

  private View llCkStockNumClickView;

  private View llCkQuotaNumClickView;

  private View tvCkSearchClickView;

  private View llTimeClickView;

  public ClientSingleFragment_ViewBinding(final ClientSingleFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    // id is absent or the view is of another class, so a changed layout fails here at bind time
    // rather than later as a null or cast error.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. castView
    // then checks its class, and the same object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
    target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
    tvCkPinpaiClickView = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once. The anonymous listener captures target, and
    // only removing it in unbind breaks that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_type, "field 'mTvCkType' and method 'onViewClicked'");
    target.mTvCkType = Utils.castView(view, R.id.tv_ck_type, "field 'mTvCkType'", TextView.class);
    tvCkTypeClickView = view;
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
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "field 'll_ck_stock_num' and method 'onViewClicked'");
    target.ll_ck_stock_num = Utils.castView(view, R.id.ll_ck_stock_num, "field 'll_ck_stock_num'", LinearLayout.class);
    llCkStockNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "field 'll_ck_quota_num' and method 'onViewClicked'");
    target.ll_ck_quota_num = Utils.castView(view, R.id.ll_ck_quota_num, "field 'll_ck_quota_num'", LinearLayout.class);
    llCkQuotaNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_search and ll_time get only a listener, so their ClickView fields are the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    tvCkSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a repeated call
    // throws instead of touching the views again.
    ClientSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the fragment no longer holds the old views once its view hierarchy
    // is gone.
    target.mEtNum = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvCkPinpai = null;
    target.mTvCkType = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mTvName2 = null;
    target.mIvUp2 = null;
    target.mIvDown2 = null;
    target.mTvSales = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;
    target.ll_ck_stock_num = null;
    target.ll_ck_quota_num = null;

    // Removing each listener drops its captured reference to the fragment. The six fields are
    // never null here, because the constructor either sets all of them or throws before unbind can
    // be reached.
    tvCkPinpaiClickView.setOnClickListener(null);
    tvCkPinpaiClickView = null;
    tvCkTypeClickView.setOnClickListener(null);
    tvCkTypeClickView = null;
    llCkStockNumClickView.setOnClickListener(null);
    llCkStockNumClickView = null;
    llCkQuotaNumClickView.setOnClickListener(null);
    llCkQuotaNumClickView = null;
    tvCkSearchClickView.setOnClickListener(null);
    tvCkSearchClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
  }
}
