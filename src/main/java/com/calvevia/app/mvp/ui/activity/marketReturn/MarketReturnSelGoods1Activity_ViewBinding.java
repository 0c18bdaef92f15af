/*
 * Wires MarketReturnSelGoods1Activity to its layout: fourteen views are assigned to activity
 * fields, and five views send debounced clicks to the activity's onViewClicked. Private View
 * fields hold those five clickable views, including two with no activity field, so unbind can
 * remove their listeners after nulling the activity's fields. Construction must come first, and
 * unbind may be called only once.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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

public class MarketReturnSelGoods1Activity_ViewBinding implements Unbinder {
  private MarketReturnSelGoods1Activity target;

  private View mTvCkPinpaiView;

  private View mTvCkLeibieView;

  /**
   * This field and the two after it follow the order in which listeners are attached below;
   * iv_ck_sys and tv_ck_search exist only here.
   */
  private View mIvCkSearchView;

  private View mIvCkSysView;

  private View mTvCkSearchView;

  public MarketReturnSelGoods1Activity_ViewBinding(MarketReturnSelGoods1Activity target) {
    // The decor view root needs the content view already set; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public MarketReturnSelGoods1Activity_ViewBinding(final MarketReturnSelGoods1Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the widget type differs.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
    target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
    mTvCkPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_leibie, "field 'mTvCkLeibie' and method 'onViewClicked'");
    target.mTvCkLeibie = Utils.castView(view, R.id.tv_ck_leibie, "field 'mTvCkLeibie'", TextView.class);
    mTvCkLeibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_caigou is bound as a CheckBox with no listener attached here.
    target.mTvCkCaigou = Utils.findRequiredViewAsType(source, R.id.tv_ck_caigou, "field 'mTvCkCaigou'", CheckBox.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.iv_pp1 = Utils.findRequiredViewAsType(source, R.id.iv_pp1, "field 'iv_pp1'", ImageView.class);
    target.iv_pp2 = Utils.findRequiredViewAsType(source, R.id.iv_pp2, "field 'iv_pp2'", ImageView.class);
    // v_mask is kept as a plain View, so no cast can fail for it.
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
    target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
    mIvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_ck_sys gets only a click listener, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    mIvCkSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_search also only forwards clicks, which onViewClicked must tell apart from the
    // iv_ck_search image by its View.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    mTvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketReturnSelGoods1Activity target = this.target;
    // target is null after a previous unbind, so this blocks a second one.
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

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer hold the activity.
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
