/*
 * Binds DraftEditActivity's views for a draft edit form. The constructor finds each view by id in
 * the given root, stores it in the matching activity field, and routes clicks on seven views to
 * the activity's single onViewClicked method. Five clickable views are both fields and click
 * targets, while tv_ck_draft and iv_ck_img are click targets only and have no field. Each
 * clickable view is also kept here so unbind can detach its listener; unbind then clears every
 * field and may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DraftEditActivity_ViewBinding implements Unbinder {
  private DraftEditActivity target;

  /**
   * Kept only so unbind can clear the seven click listeners; the activity fields alone would miss
   * the two views that have no field.
   */
  private View tvCkAddDepotView;
  private View llCkTimeView;
  private View etNodeView;
  private View tvCkPurchaseView;
  private View llCkSwitchView;
  private View tvCkDraftView;
  private View ivCkImgView;

  @UiThread
  public DraftEditActivity_ViewBinding(DraftEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftEditActivity_ViewBinding(final DraftEditActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are looked up and cast in one step; a missing id or a wrong
    // view type throws.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    tvCkAddDepotView = view;
    // Every click listener calls the same onViewClicked, so the activity must tell the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    llCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    // et_node is bound as a TextView and given a click handler, so taps on it also go to
    // onViewClicked.
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    etNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    tvCkPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.mLlDepot = Utils.findRequiredViewAsType(source, R.id.ll_depot, "field 'mLlDepot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    llCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    // Click-only binding: the view is found but not stored on the activity, so the activity cannot
    // reach it through a field.
    view = Utils.findRequiredView(source, R.id.tv_ck_draft, "method 'onViewClicked'");
    tvCkDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    ivCkImgView = view;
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
    DraftEditActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the five that also carry click
    // listeners.
    target.mTopbar = null;
    target.mTvCkSwitch = null;
    target.mTvCkAddDepot = null;
    target.mTvTime = null;
    target.mLlCkTime = null;
    target.ll_time = null;
    target.mEtNode = null;
    target.mLlLayoutTime = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvCkPurchase = null;
    target.mTvName = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.ll_layout = null;
    target.mLlDepot = null;
    target.ll_ck_switch = null;
    target.mImageRv = null;
    target.llt_img_show = null;

    // Listeners are detached through the views kept in this class, which also covers tv_ck_draft
    // and iv_ck_img, the two views with no activity field.
    tvCkAddDepotView.setOnClickListener(null);
    tvCkAddDepotView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    etNodeView.setOnClickListener(null);
    etNodeView = null;
    tvCkPurchaseView.setOnClickListener(null);
    tvCkPurchaseView = null;
    llCkSwitchView.setOnClickListener(null);
    llCkSwitchView = null;
    tvCkDraftView.setOnClickListener(null);
    tvCkDraftView = null;
    ivCkImgView.setOnClickListener(null);
    ivCkImgView = null;
  }
}
