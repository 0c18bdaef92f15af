/*
 * Binds PurchaseReturnSelGoods1Activity's fields to views in its layout and routes five clickable
 * views to the activity's onViewClicked(View) handler. The constructor finds, casts and stores
 * each required view, including the refresh layout, the scroll container and the mask view.
 * unbind() clears those fields and detaches the five listeners, and a second call throws.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.CheckBox;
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
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseReturnSelGoods1Activity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled in unbind(); a null here marks the bindings as cleared.
   */
  private PurchaseReturnSelGoods1Activity target;

  private View mTvCkPinpaiView;

  private View mTvCkLeibieView;

  /**
   * Each of these keeps a clickable view so unbind() can detach its listener, which captures
   * target.
   */
  private View mIvCkSearchView;

  private View mIvCkSysView;

  private View mTvCkSearchView;

  /**
   * Searches from the decor view, so it must run after the content view is set or the first
   * required lookup throws.
   */
  public PurchaseReturnSelGoods1Activity_ViewBinding(PurchaseReturnSelGoods1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view not of the requested class, throws IllegalStateException naming the
   * field, so layout and field types must stay in step.
   */
  public PurchaseReturnSelGoods1Activity_ViewBinding(final PurchaseReturnSelGoods1Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
    target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
    mTvCkPinpaiView = view;
    // Repeated taps within one frame reach onViewClicked only once, and the handler branches on
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_leibie, "field 'mTvCkLeibie' and method 'onViewClicked'");
    target.mTvCkLeibie = Utils.castView(view, R.id.tv_ck_leibie, "field 'mTvCkLeibie'", TextView.class);
    mTvCkLeibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check box gets a field but no click handler, so its state is left for the activity to
    // read or listen to itself.
    target.mTvCkCaigou = Utils.findRequiredViewAsType(source, R.id.tv_ck_caigou, "field 'mTvCkCaigou'", CheckBox.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.iv_pp1 = Utils.findRequiredViewAsType(source, R.id.iv_pp1, "field 'iv_pp1'", ImageView.class);
    target.iv_pp2 = Utils.findRequiredViewAsType(source, R.id.iv_pp2, "field 'iv_pp2'", ImageView.class);
    // Fetched without a type, so the field stays a plain View and needs no cast check.
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
    target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
    mIvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both this view and the next one have no activity field and are kept only so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    mIvCkSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    mTvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseReturnSelGoods1Activity target = this.target;
    // The first unbind() nulls this.target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so activity code running after unbind() must not assume the
    // views are present.
    target.mTopbar = null;
    target.mEtNum = null;
    target.mRv2 = null;
    target.mLlLayout2 = null;
    target.mRlNoData = null;
    target.mTvCkPinpai = null;
    target.mTvCkLeibie = null;
    target.mTvCkCaigou = null;
    target.mSwiperefresh = null;
    target.iv_pp1 = null;
    target.iv_pp2 = null;
    target.v_mask = null;
    target.scrollView = null;
    target.iv_ck_search = null;

    // Removing the listeners drops the captured activity reference held by each of the five views.
    mTvCkPinpaiView.setOnClickListener(null);
    mTvCkPinpaiView = null;
    mTvCkLeibieView.setOnClickListener(null);
    mTvCkLeibieView = null;
    mIvCkSearchView.setOnClickListener(null);
    mIvCkSearchView = null;
    mIvCkSysView.setOnClickListener(null);
    mIvCkSysView = null;
    mTvCkSearchView.setOnClickListener(null);
    mTvCkSearchView = null;
  }
}
