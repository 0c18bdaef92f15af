/*
 * Binds PurchaseReturnFormalEditActivity's fields to views in its layout and routes four clickable
 * views to the activity's onViewClicked(View) handler. The constructor finds, casts and stores
 * each required view. unbind() then clears the fields and detaches the listeners, and it fails if
 * called a second time. The four private View fields let unbind() reach the views whose listeners
 * it must remove.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseReturnFormalEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is how a repeated unbind() is
   * detected.
   */
  private PurchaseReturnFormalEditActivity target;

  /**
   * These hold the clickable views only so their listeners, which capture target, can be removed
   * in unbind().
   */
  private View mAddDepotView;

  private View mLlCkTimeView;

  private View mTvCkPurchaseView;

  private View mLlCkSwitchView;

  /**
   * Uses the decor view as the search root, so the content view must already be set or the first
   * required lookup throws.
   */
  public PurchaseReturnFormalEditActivity_ViewBinding(PurchaseReturnFormalEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException, with the description
   * string naming the field, so layout mismatches show up when binding rather than as later nulls.
   */
  public PurchaseReturnFormalEditActivity_ViewBinding(
      final PurchaseReturnFormalEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    mAddDepotView = view;
    // The debouncing listener lets repeated taps within one frame reach onViewClicked only once;
    // the activity distinguishes the source by the view argument.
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
    // The note view is bound as an EditText with no click handler, so text is typed into it
    // directly.
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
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
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // The switch row is both stored and clickable; its listener goes to the same onViewClicked as
    // the others.
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    mLlCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseReturnFormalEditActivity target = this.target;
    // Because the first call nulls this.target, a second unbind() throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the activity that reads these fields gets null, so nothing may touch the
    // views once bindings are cleared.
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
    target.ll_time = null;
    target.ll_ck_switch = null;
    target.llt_img = null;
    target.mImageRv = null;

    // The listeners are cleared so the views stop holding the activity through the captured
    // target.
    mAddDepotView.setOnClickListener(null);
    mAddDepotView = null;
    mLlCkTimeView.setOnClickListener(null);
    mLlCkTimeView = null;
    mTvCkPurchaseView.setOnClickListener(null);
    mTvCkPurchaseView = null;
    mLlCkSwitchView.setOnClickListener(null);
    mLlCkSwitchView = null;
  }
}
