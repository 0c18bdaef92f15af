/*
 * Connects a PurchaseReturnAddActivity to its layout. The constructor finds each required view
 * under the given root, stores it in the activity's fields and attaches debounced click listeners.
 * All of those listeners forward to the activity's single onViewClicked(View). The five clickable
 * views are also kept in this object, so unbind can detach their listeners after clearing the
 * activity's fields. The constructor must run after the activity's layout exists, and unbind
 * succeeds only once per binding.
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

public class PurchaseReturnAddActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private PurchaseReturnAddActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners. tvCkDepotView is the only one with no matching field on the
   * activity.
   */
  private View tvCkAddDepotView;

  private View llCkTimeView;

  private View tvCkPurchaseView;

  private View llCkSwitchView;

  private View tvCkDepotView;

  public PurchaseReturnAddActivity_ViewBinding(PurchaseReturnAddActivity target) {
    // Searches from the window's decor view, so the views are found only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseReturnAddActivity_ViewBinding(final PurchaseReturnAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing under source or the view has the wrong
    // type, quoting the description string in the message. Fields are assigned one by one, so a
    // failure part way leaves the earlier fields set and returns no binding.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // A view that is both stored and clickable is found once and cast for the field. The untyped
    // reference is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    tvCkAddDepotView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap normally reaches
    // onViewClicked once. All five listeners call the same method, which must tell the views apart
    // by the View it receives.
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
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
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
    // tv_ck_depot is bound only for clicks, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_ck_depot, "method 'onViewClicked'");
    tvCkDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseReturnAddActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 16 view fields are nulled, so the activity no longer references its views once unbound.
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
    target.mLlDepot = null;
    target.ll_ck_switch = null;

    // Removing each listener drops the view's hold on the activity through the captured target.
    tvCkAddDepotView.setOnClickListener(null);
    tvCkAddDepotView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    tvCkPurchaseView.setOnClickListener(null);
    tvCkPurchaseView = null;
    llCkSwitchView.setOnClickListener(null);
    llCkSwitchView = null;
    tvCkDepotView.setOnClickListener(null);
    tvCkDepotView = null;
  }
}
