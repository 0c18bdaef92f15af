/*
 * Connects a PurchaseReturnDetailActivity to its layout. The constructor finds each required view
 * under the root it is given, assigns it to the activity's fields and attaches debounced click
 * listeners that all forward to the activity's one onViewClicked(View). Nine views receive
 * listeners: three are also activity fields, and the other six are reached only through references
 * kept here. unbind reverses both steps, clearing the 31 activity fields and then detaching every
 * listener, and it can succeed only once per binding.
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

public class PurchaseReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check on it is the only guard against
   * unbinding twice.
   */
  private PurchaseReturnDetailActivity target;

  /**
   * These nine references exist so unbind can remove listeners. For tv_ck_del, tv_ck_edit and the
   * four tv_ck_formal views they are the only handle, since the activity has no field for those
   * views.
   */
  private View llCkSwitchView;

  private View tvCkShowView;

  private View llOperatingView;

  private View tvCkDelView;

  private View tvCkEditView;

  private View tvCkFormalEditView;

  private View tvCkFormalReturnView;

  private View tvCkFormalPrintView;

  private View tvCkFormalDelView;

  public PurchaseReturnDetailActivity_ViewBinding(PurchaseReturnDetailActivity target) {
    // Searches from the window's decor view, so it must be used after the activity has set its
    // content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same bindings run against any root view containing these IDs,
   * while the listeners still call into target.
   */
  public PurchaseReturnDetailActivity_ViewBinding(final PurchaseReturnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order and stop with an exception at the first missing or wrongly
    // typed view, naming it by its description. Fields assigned before that point stay set, and no
    // Unbinder exists to clear them.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // ll_ck_switch is fetched once as a plain View, cast to LinearLayout for mLlCkSwitch, and the
    // same instance is kept as llCkSwitchView for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'mLlCkSwitch' and method 'onViewClicked'");
    target.mLlCkSwitch = Utils.castView(view, R.id.ll_ck_switch, "field 'mLlCkSwitch'", LinearLayout.class);
    llCkSwitchView = view;
    // Each listener captures the final target parameter, not this.target. It keeps calling the
    // activity after unbind nulls the field, until the listener itself is removed further down in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    // tv_ck_show gets the same treatment: a typed field plus a kept View for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_ck_show, "field 'mTvCkShow' and method 'onViewClicked'");
    target.mTvCkShow = Utils.castView(view, R.id.tv_ck_show, "field 'mTvCkShow'", TextView.class);
    tvCkShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    // The views from here to ll_shifu_layout are display-only and have no listeners. unbind only
    // needs to null their fields.
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_collection_price, "field 'mTvCollectionPrice'", TextView.class);
    target.tv_jiesuan_text = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_text, "field 'tv_jiesuan_text'", TextView.class);
    target.mTvCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'mTvCollectionTime'", TextView.class);
    target.mLlCollectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_collection_layout, "field 'mLlCollectionLayout'", LinearLayout.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
    target.mTvWipePrice = Utils.findRequiredViewAsType(source, R.id.tv_wipe_price, "field 'mTvWipePrice'", TextView.class);
    target.mLlWipeLayout = Utils.findRequiredViewAsType(source, R.id.ll_wipe_layout, "field 'mLlWipeLayout'", LinearLayout.class);
    target.mTvShifuPrice = Utils.findRequiredViewAsType(source, R.id.tv_shifu_price, "field 'mTvShifuPrice'", TextView.class);
    target.mTvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'mTvPayStyle'", TextView.class);
    target.mTvJiesuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_price, "field 'mTvJiesuanPrice'", TextView.class);
    target.mLlShifuLayout = Utils.findRequiredViewAsType(source, R.id.ll_shifu_layout, "field 'mLlShifuLayout'", LinearLayout.class);
    // ll_operating is the third and last view that is both an activity field and clickable.
    view = Utils.findRequiredView(source, R.id.ll_operating, "field 'mLlOperating' and method 'onViewClicked'");
    target.mLlOperating = Utils.castView(view, R.id.ll_operating, "field 'mLlOperating'", LinearLayout.class);
    llOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTemporary = Utils.findRequiredViewAsType(source, R.id.ll_temporary, "field 'mLlTemporary'", LinearLayout.class);
    target.mLlFormal = Utils.findRequiredViewAsType(source, R.id.ll_formal, "field 'mLlFormal'", LinearLayout.class);
    target.ll_related_layout = Utils.findRequiredViewAsType(source, R.id.ll_related_layout, "field 'll_related_layout'", LinearLayout.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
    target.llt_show_del = Utils.findRequiredViewAsType(source, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    // From here on, the six views are bound only for clicks. Each description string names the
    // method but no field, so an error for one of them cannot point to a field.
    view = Utils.findRequiredView(source, R.id.tv_ck_del, "method 'onViewClicked'");
    tvCkDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_edit, "method 'onViewClicked'");
    tvCkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_edit, "method 'onViewClicked'");
    tvCkFormalEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_return, "method 'onViewClicked'");
    tvCkFormalReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_print, "method 'onViewClicked'");
    tvCkFormalPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_formal_del is the last lookup. Reaching the end means all 31 fields and nine listeners
    // are in place.
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_del, "method 'onViewClicked'");
    tvCkFormalDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseReturnDetailActivity target = this.target;
    // A second call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 view fields are set to null so the activity stops referencing its views. Activity
    // code that reads them after unbind will see null.
    target.mTopbar = null;
    target.mTvName = null;
    target.tv_time = null;
    target.mTvCkSwitch = null;
    target.mLlCkSwitch = null;
    target.mRv1 = null;
    target.mTvCkShow = null;
    target.mRv2 = null;
    target.mLlLayout = null;
    target.mTvNum1 = null;
    target.mTvPrice = null;
    target.mTvNum2 = null;
    target.mTvNode = null;
    target.mTvCollectionPrice = null;
    target.tv_jiesuan_text = null;
    target.mTvCollectionTime = null;
    target.mLlCollectionLayout = null;
    target.mTvBusinessTime = null;
    target.mTvWipePrice = null;
    target.mLlWipeLayout = null;
    target.mTvShifuPrice = null;
    target.mTvPayStyle = null;
    target.mTvJiesuanPrice = null;
    target.mLlShifuLayout = null;
    target.mLlOperating = null;
    target.mLlTemporary = null;
    target.mLlFormal = null;
    target.ll_related_layout = null;
    target.mRv3 = null;
    target.image_rv = null;
    target.llt_show_del = null;

    // Each listener is removed and its reference dropped, cutting the link from view to activity
    // through the captured target. The order among these nine does not matter.
    llCkSwitchView.setOnClickListener(null);
    llCkSwitchView = null;
    tvCkShowView.setOnClickListener(null);
    tvCkShowView = null;
    llOperatingView.setOnClickListener(null);
    llOperatingView = null;
    tvCkDelView.setOnClickListener(null);
    tvCkDelView = null;
    tvCkEditView.setOnClickListener(null);
    tvCkEditView = null;
    tvCkFormalEditView.setOnClickListener(null);
    tvCkFormalEditView = null;
    tvCkFormalReturnView.setOnClickListener(null);
    tvCkFormalReturnView = null;
    tvCkFormalPrintView.setOnClickListener(null);
    tvCkFormalPrintView = null;
    tvCkFormalDelView.setOnClickListener(null);
    tvCkFormalDelView = null;
  }
}
