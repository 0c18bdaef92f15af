/*
 * Binds the views of a purchase-editing activity's layout onto its fields and sends clicks on six
 * of them to its single onViewClicked handler. The constructor finds each view by id under a
 * source view, casts it to the field's type and stores it on the activity. It also keeps a private
 * reference to every view that received a listener. unbind may be called only once; it clears the
 * activity's fields and detaches those listeners so the views no longer hold the activity.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseEditActivity_ViewBinding implements Unbinder {
  private PurchaseEditActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. Each is the same object
   * as the matching activity field, except ivCkImgView, which has no activity field.
   */
  private View tvCkAddDepotView;

  private View llCkTimeView;

  private View etNodeView;

  private View tvCkPurchaseView;

  private View llCkSwitchView;

  private View ivCkImgView;

  /**
   * The window's decor view is the lookup root, so this must run after the activity's content view
   * is set, or the required lookups fail.
   */
  public PurchaseEditActivity_ViewBinding(PurchaseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseEditActivity_ViewBinding(final PurchaseEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is absent from
    // the source hierarchy. castView also throws if the view is of another class, so a layout
    // mismatch fails here rather than as a later null.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    tvCkAddDepotView = view;
    // Each listener passes on the clicked view itself, so onViewClicked must tell the six sources
    // apart by view id. The debouncing wrapper ignores a click that follows another before the
    // main thread has posted the re-enable, and this holds across all such listeners.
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
    // Here et_node is typed as a TextView and gets a click listener like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    llCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    // This view gets a listener but no activity field, so ivCkImgView is the only reference to it
    // and is what unbind uses to detach it.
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
  public void unbind() {
    // The target is copied and cleared first, so a second call hits the null check and throws
    // instead of clearing twice.
    PurchaseEditActivity target = this.target;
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

    // Each anonymous listener captures the activity, so the views would keep it reachable after
    // unbind unless the listeners are removed here.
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
    ivCkImgView.setOnClickListener(null);
    ivCkImgView = null;
  }
}
