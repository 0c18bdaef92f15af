/*
 * Connects a PurchaseSelGoods1Activity to the views in its layout: the constructor looks up each
 * view by id, stores it in the activity's fields, and routes clicks on five views to the
 * activity's single onViewClicked method. unbind undoes this by nulling those fields and detaching
 * the listeners, and it works only once. The five clickable views are also kept in this object's
 * own fields so unbind can reach them, including two that have no field on the activity.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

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

public class PurchaseSelGoods1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value means the binding has already been released.
   */
  private PurchaseSelGoods1Activity target;

  /**
   * These five hold the clickable views only so unbind can remove their listeners later.
   */
  private View tvCkPinpaiView;
  private View tvCkLeibieView;
  private View ivCkSearchView;
  private View ivCkSysView;
  private View tvCkSearchView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup below throws.
   */
  public PurchaseSelGoods1Activity_ViewBinding(PurchaseSelGoods1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSelGoods1Activity_ViewBinding(final PurchaseSelGoods1Activity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source or the view is of another
    // type; the quoted text names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // A view that fills a field and also takes clicks is found once, cast into the field, and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
    target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
    tvCkPinpaiView = view;
    // Every handler forwards the clicked view to the same onViewClicked, so that method has to
    // tell views apart, for example by getId(); the debouncing listener ignores repeated clicks in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_leibie, "field 'mTvCkLeibie' and method 'onViewClicked'");
    target.mTvCkLeibie = Utils.castView(view, R.id.tv_ck_leibie, "field 'mTvCkLeibie'", TextView.class);
    tvCkLeibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCkCaigou = Utils.findRequiredViewAsType(source, R.id.tv_ck_caigou, "field 'mTvCkCaigou'", CheckBox.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.iv_pp1 = Utils.findRequiredViewAsType(source, R.id.iv_pp1, "field 'iv_pp1'", ImageView.class);
    target.iv_pp2 = Utils.findRequiredViewAsType(source, R.id.iv_pp2, "field 'iv_pp2'", ImageView.class);
    // v_mask is stored as a plain View, so no type check is made.
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
    target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
    ivCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_ck_sys and tv_ck_search are click targets only: the activity has no field for them, so
    // the reference kept here is unbind's only way to reach them.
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
  public void unbind() {
    PurchaseSelGoods1Activity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops these views from holding the anonymous handlers, which keep a
    // reference to the activity.
    tvCkPinpaiView.setOnClickListener(null);
    tvCkPinpaiView = null;
    tvCkLeibieView.setOnClickListener(null);
    tvCkLeibieView = null;
    ivCkSearchView.setOnClickListener(null);
    ivCkSearchView = null;
    ivCkSysView.setOnClickListener(null);
    ivCkSysView = null;
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
  }
}
