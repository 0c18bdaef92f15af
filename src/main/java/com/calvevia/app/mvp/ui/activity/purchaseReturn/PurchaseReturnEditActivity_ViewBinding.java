/*
 * Binds PurchaseReturnEditActivity's fields to views in its layout and routes six clickable views
 * to the activity's single onViewClicked(View) handler. The constructor looks up each required
 * view by id, casts it and stores it on the activity. unbind() reverses this by clearing those
 * fields and detaching the listeners, so it must come after construction and may run only once.
 * The private View fields are the state the two methods share.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseReturnEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings were already cleared.
   */
  private PurchaseReturnEditActivity target;

  /**
   * Each held view keeps its listener until unbind() removes it; the listener captures target, so
   * the activity stays reachable while any of these remain attached.
   */
  private View mAddDepotView;

  private View mLlCkTimeView;

  private View mEtNodeView;

  private View mTvCkPurchaseView;

  private View mLlCkSwitchView;

  private View mIvCkImgView;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view, or the first required lookup throws.
   */
  public PurchaseReturnEditActivity_ViewBinding(PurchaseReturnEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the Utils lookup throw IllegalStateException naming the field or method in
   * the description string, and a view of the wrong class fails the cast the same way, so layout
   * mismatches surface here at bind time.
   */
  public PurchaseReturnEditActivity_ViewBinding(final PurchaseReturnEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    mAddDepotView = view;
    // Repeated taps caught by the debouncing listener within one frame reach onViewClicked only
    // once; the handler tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    mLlCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The note view is bound as a TextView and made clickable, so its taps also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    mEtNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    mTvCkPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    mLlCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    // The image button gets no activity field; it is kept in mIvCkImgView only so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    mIvCkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseReturnEditActivity target = this.target;
    // A second unbind() fails here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvCkSwitch = null;
    target.mTvCkAddDepot = null;
    target.mTvTime = null;
    target.mLlCkTime = null;
    target.mEtNode = null;
    target.mLlLayoutTime = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvCkPurchase = null;
    target.mTvName = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.ll_layout = null;
    target.ll_ck_switch = null;
    target.ll_time = null;
    target.mImageRv = null;
    target.llt_img_show = null;

    // Dropping the listeners removes the captured reference to the activity before the view
    // references themselves are released.
    mAddDepotView.setOnClickListener(null);
    mAddDepotView = null;
    mLlCkTimeView.setOnClickListener(null);
    mLlCkTimeView = null;
    mEtNodeView.setOnClickListener(null);
    mEtNodeView = null;
    mTvCkPurchaseView.setOnClickListener(null);
    mTvCkPurchaseView = null;
    mLlCkSwitchView.setOnClickListener(null);
    mLlCkSwitchView = null;
    mIvCkImgView.setOnClickListener(null);
    mIvCkImgView = null;
  }
}
