/*
 * Connects a PurchaseAddActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It also routes clicks on five views through
 * debouncing listeners to the activity's single onViewClicked(View) handler. The clickable views
 * are kept in this object's own fields as well, so that unbind can later detach their listeners.
 * Construction must happen after the activity's content view exists, and unbind may run only once;
 * it clears the activity's view fields and every listener this object added.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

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

public class PurchaseAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private PurchaseAddActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvCkAddDepotView;

  private View llCkTimeView;

  private View llCkSwitchView;

  private View tvCkDepotView;

  private View tvCkPurchaseView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window hierarchy.
   */
  public PurchaseAddActivity_ViewBinding(PurchaseAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseAddActivity_ViewBinding(final PurchaseAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that exception's message, and a failure aborts the
    // constructor before any later field is bound.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // One local is reused for every clickable view: it is found untyped, cast for the activity
    // field, saved here for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    tvCkAddDepotView = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable step
    // it posts after a click, so a quick double tap reaches onViewClicked once. Every listener
    // calls the same handler, which must tell views apart by their id.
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
    // The lookup text names both the field and the method, so an error message points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    llCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click. The activity has no field for it, so the reference
    // saved here is the only way unbind can reach it.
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
    PurchaseAddActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to the view tree after
    // unbinding.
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

    // Each listener must be removed because the anonymous listeners capture the activity; if they
    // stayed attached, the views would keep the activity reachable.
    tvCkAddDepotView.setOnClickListener(null);
    tvCkAddDepotView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    llCkSwitchView.setOnClickListener(null);
    llCkSwitchView = null;
    tvCkDepotView.setOnClickListener(null);
    tvCkDepotView = null;
    tvCkPurchaseView.setOnClickListener(null);
    tvCkPurchaseView = null;
  }
}
