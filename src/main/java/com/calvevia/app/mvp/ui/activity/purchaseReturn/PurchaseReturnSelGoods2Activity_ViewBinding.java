/*
 * Connects the purchase-return goods detail screen's layout views to the fields and click handler
 * of PurchaseReturnSelGoods2Activity. The constructor looks up each required view under a root
 * view, casts it, stores it on the activity, and attaches debounced click listeners to seven views
 * that all call the activity's single onViewClicked. It keeps its own references to those seven
 * clickable views so that unbind can detach their listeners and clear every activity field.
 * Binding runs once, unbinding once; a second unbind throws.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.ImageView;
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

public class PurchaseReturnSelGoods2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail instead of touching the activity
   * again.
   */
  private PurchaseReturnSelGoods2Activity target;

  /**
   * This and the six View fields below hold the clickable views only so unbind can remove their
   * listeners; three of them (add, reduce, batch) have no field on the activity at all.
   */
  private View tvCkSubmitView;

  private View tvCkHistoryView;

  private View ivCkPrcieView;

  private View ivSwView;

  private View tvCkAddView;

  private View tvCkReduceView;

  private View tvBatchView;

  @UiThread
  public PurchaseReturnSelGoods2Activity_ViewBinding(PurchaseReturnSelGoods2Activity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReturnSelGoods2Activity_ViewBinding(final PurchaseReturnSelGoods2Activity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, naming the field in the message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mtv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'mtv_ck'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // Clickable views are looked up once, cast for the activity field, remembered here for unbind,
    // then given a listener; the message names both the field and the method so a missing view
    // reports both.
    View view = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");
    target.mTvCkSubmit = Utils.castView(view, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);
    tvCkSubmitView = view;
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession; every
    // listener here forwards to the same onViewClicked, so the activity must tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_history, "field 'tv_ck_history' and method 'onViewClicked'");
    target.tv_ck_history = Utils.castView(view, R.id.tv_ck_history, "field 'tv_ck_history'", TextView.class);
    tvCkHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // v_del is stored as a plain View with no cast, so any view type with this id is accepted.
    target.v_del = Utils.findRequiredView(source, R.id.v_del, "field 'v_del'");
    target.tv_del_show = Utils.findRequiredViewAsType(source, R.id.tv_del_show, "field 'tv_del_show'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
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
    // These three clickable views are only wired to onViewClicked and are never assigned to an
    // activity field.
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
  @CallSuper
  public void unbind() {
    PurchaseReturnSelGoods2Activity target = this.target;
    // Guards against clearing twice: the target is taken and nulled first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_ck_history = null;
    target.ll_input = null;
    target.iv_ck_prcie = null;
    target.v_del = null;
    target.tv_del_show = null;
    target.mTvStatus = null;
    target.mIvSw = null;
    target.tv_supplier = null;

    // Listeners are removed before the references are dropped so the views no longer forward
    // clicks to the released activity.
    tvCkSubmitView.setOnClickListener(null);
    tvCkSubmitView = null;
    tvCkHistoryView.setOnClickListener(null);
    tvCkHistoryView = null;
    ivCkPrcieView.setOnClickListener(null);
    ivCkPrcieView = null;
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
