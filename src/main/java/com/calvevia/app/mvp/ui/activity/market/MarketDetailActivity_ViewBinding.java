/*
 * Attaches every view that MarketDetailActivity needs onto its fields and routes nine views'
 * clicks to its single onViewClicked handler. Everything happens in the two-argument constructor,
 * which looks each id up under the given root view and casts it. The binding keeps a reference to
 * each clickable view so that unbind can later detach the listeners. unbind then clears every
 * field, so it may be called only once, and the activity must not touch the bound fields
 * afterwards.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the sales-detail layout (activity_market_detail, the same ids as activity_purchase_detail):
 * 31 fields and 9 click targets, all routed to one onViewClicked. Any id missing from the
 * inflated layout throws during construction. A view of the wrong class throws in castView.
 */
public class MarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by the first unbind, which is how a second unbind
   * is detected.
   */
  private MarketDetailActivity target;

  /**
   * This field and the eight below hold the clickable views themselves. unbind can then remove
   * their listeners even where no activity field keeps the view.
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

  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order. The first missing or mistyped view stops construction, and the
   * activity is left with only the fields assigned before it.
   */
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // The description string names both the field and the handler, so a missing id reports what
    // depended on it. The view is then cast separately because it also needs a listener.
    View view  = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'mLlCkSwitch' and method 'onViewClicked'");
    target.mLlCkSwitch = Utils.castView(view, R.id.ll_ck_switch, "field 'mLlCkSwitch'", LinearLayout.class);
    // Stores the untyped view for unbind. The typed copy lives on the activity as mLlCkSwitch.
    llCkSwitchView = view;
    // The debouncing listener drops rapid repeat clicks. Each of the nine listeners passes the
    // clicked view, so onViewClicked must tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    // Same pattern as the switch row: a typed field on the activity plus a click route to
    // onViewClicked.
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
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_collection_price, "field 'mTvCollectionPrice'", TextView.class);
    target.mTvCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'mTvCollectionTime'", TextView.class);
    target.mLlCollectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_collection_layout, "field 'mLlCollectionLayout'", LinearLayout.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
    target.mTvWipePrice = Utils.findRequiredViewAsType(source, R.id.tv_wipe_price, "field 'mTvWipePrice'", TextView.class);
    target.mLlWipeLayout = Utils.findRequiredViewAsType(source, R.id.ll_wipe_layout, "field 'mLlWipeLayout'", LinearLayout.class);
    target.mTvShifuPrice = Utils.findRequiredViewAsType(source, R.id.tv_shifu_price, "field 'mTvShifuPrice'", TextView.class);
    target.mTvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'mTvPayStyle'", TextView.class);
    target.mTvJiesuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_price, "field 'mTvJiesuanPrice'", TextView.class);
    target.tv_jiesuan_text = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_text, "field 'tv_jiesuan_text'", TextView.class);
    target.mLlShifuLayout = Utils.findRequiredViewAsType(source, R.id.ll_shifu_layout, "field 'mLlShifuLayout'", LinearLayout.class);
    // The operating row is both a field and a click target, like the two views above.
    view = Utils.findRequiredView(source, R.id.ll_operating, "field 'mLlOperating' and method 'onViewClicked'");
    target.mLlOperating = Utils.castView(view, R.id.ll_operating, "field 'mLlOperating'", LinearLayout.class);
    llOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are plain fields with no listener, so unbind only nulls them.
    target.mLlTemporary = Utils.findRequiredViewAsType(source, R.id.ll_temporary, "field 'mLlTemporary'", LinearLayout.class);
    target.mLlFormal = Utils.findRequiredViewAsType(source, R.id.ll_formal, "field 'mLlFormal'", LinearLayout.class);
    target.ll_related_layout = Utils.findRequiredViewAsType(source, R.id.ll_related_layout, "field 'll_related_layout'", LinearLayout.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
    target.llt_show_del = Utils.findRequiredViewAsType(source, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    // From here on, the views get only a click route. The activity has no field for them, and only
    // this binding's private references keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_del, "method 'onViewClicked'");
    tvCkDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit action. It uses the same lookup-and-listen pattern as the delete action above.
    view = Utils.findRequiredView(source, R.id.tv_ck_edit, "method 'onViewClicked'");
    tvCkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four formal actions (edit, return, print, delete) are bound one after another in the
    // same way.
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
    // Last click target. After this, all nine listeners point at the same target captured by the
    // anonymous classes.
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
    // Reads the target into a local before clearing the field. The rest of the method can then
    // still reach the activity after this.target is nulled.
    MarketDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 31 activity fields, so the activity no longer holds the views.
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
    target.mTvCollectionTime = null;
    target.mLlCollectionLayout = null;
    target.mTvBusinessTime = null;
    target.mTvWipePrice = null;
    target.mLlWipeLayout = null;
    target.mTvShifuPrice = null;
    target.mTvPayStyle = null;
    target.mTvJiesuanPrice = null;
    target.tv_jiesuan_text = null;
    target.mLlShifuLayout = null;
    target.mLlOperating = null;
    target.mLlTemporary = null;
    target.mLlFormal = null;
    target.ll_related_layout = null;
    target.mRv3 = null;
    target.image_rv = null;
    target.llt_show_del = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. The view reference is then dropped as well.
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
