/*
 * Connects a PurchaseSelGoods2Activity to its layout: the constructor finds twenty-one views by id
 * and writes them into the activity's fields, then wires seven views so that their clicks call the
 * activity's onViewClicked. Four of those seven also fill activity fields, while the add, reduce
 * and batch views are reachable only through this object. unbind must come after construction and
 * may run once: it nulls the twenty-one activity fields, then removes and drops the seven
 * listeners kept here.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseSelGoods2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null value is what blocks a second unbind.
   */
  private PurchaseSelGoods2Activity target;

  /**
   * The seven views that carry click listeners, kept so that unbind can detach them.
   */
  private View tvCkSubmitView;
  private View ivCkPrcieView;
  private View tvCkHistoryView;
  private View ivSwView;
  private View tvCkAddView;
  private View tvCkReduceView;
  private View tvBatchView;

  /**
   * Uses the decor view as the lookup root, which needs the content view to be set beforehand, or
   * the required lookups throw.
   */
  public PurchaseSelGoods2Activity_ViewBinding(PurchaseSelGoods2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSelGoods2Activity_ViewBinding(final PurchaseSelGoods2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not under source or the view has a different class; the
    // quoted string names the field in that message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The field mtv_ck is bound to the tv_ck id, so the field name and the id differ here.
    target.mtv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'mtv_ck'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // The submit view is looked up once, cast to TextView for the field, and kept for unbind
    // before its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");
    target.mTvCkSubmit = Utils.castView(view, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);
    tvCkSubmitView = view;
    // All seven listeners forward to one onViewClicked with the clicked view, so that method must
    // branch on which view it got; the debouncing listener drops repeated clicks in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_prcie, "field 'iv_ck_prcie' and method 'onViewClicked'");
    target.iv_ck_prcie = Utils.castView(view, R.id.iv_ck_prcie, "field 'iv_ck_prcie'", ImageView.class);
    ivCkPrcieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_history, "field 'tv_ck_history' and method 'onViewClicked'");
    target.tv_ck_history = Utils.castView(view, R.id.tv_ck_history, "field 'tv_ck_history'", TextView.class);
    tvCkHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_del is stored as an untyped View, so no class check is made on it.
    target.v_del = Utils.findRequiredView(source, R.id.v_del, "field 'v_del'");
    target.tv_del_show = Utils.findRequiredViewAsType(source, R.id.tv_del_show, "field 'tv_del_show'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // mIvSw is both a field and a click target, so the same found view serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_sw, "field 'mIvSw' and method 'onViewClicked'");
    target.mIvSw = Utils.castView(view, R.id.iv_sw, "field 'mIvSw'", ImageView.class);
    ivSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    // tv_ck_add, tv_ck_reduce and tv_batch have no activity field; this binding's stored
    // references are the only place unbind finds them.
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    tvCkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_reduce, "method 'onViewClicked'");
    tvCkReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target bound; every click view must exist in the layout, because
    // findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_batch, "method 'onViewClicked'");
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseSelGoods2Activity target = this.target;
    // Reading target and then clearing it makes unbind single-use: a repeat call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout while the activity object may
    // still be alive.
    target.mTopbar = null;
    target.mIvImg = null;
    target.mTvItemNo = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mtv_ck = null;
    target.mRv1 = null;
    target.mTvDisplay = null;
    target.mRv2 = null;
    target.mTvSum = null;
    target.mTvCkSubmit = null;
    target.mTvColor = null;
    target.mTvSize = null;
    target.ll_input = null;
    target.iv_ck_prcie = null;
    target.tv_ck_history = null;
    target.v_del = null;
    target.tv_del_show = null;
    target.mTvStatus = null;
    target.mIvSw = null;
    target.tv_supplier = null;

    // Listeners come off before the references are dropped, so the views no longer point to
    // handlers that capture the activity.
    tvCkSubmitView.setOnClickListener(null);
    tvCkSubmitView = null;
    ivCkPrcieView.setOnClickListener(null);
    ivCkPrcieView = null;
    tvCkHistoryView.setOnClickListener(null);
    tvCkHistoryView = null;
    ivSwView.setOnClickListener(null);
    ivSwView = null;
    tvCkAddView.setOnClickListener(null);
    tvCkAddView = null;
    tvCkReduceView.setOnClickListener(null);
    tvCkReduceView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
  }
}
