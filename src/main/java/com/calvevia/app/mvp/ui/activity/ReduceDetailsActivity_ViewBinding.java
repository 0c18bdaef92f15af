/*
 * Connects ReduceDetailsActivity's annotated fields to views found by id in a source view, and
 * sends clicks on the delete row and the operation-log row to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses this: it clears every
 * field, detaches both click listeners and rejects a second call.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ReduceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ReduceDetailsActivity target;

  /**
   * Delete row, kept so unbind can remove its listener.
   */
  private View viewShowDel;

  /**
   * Operation-log row. It has no field on the activity, so this reference is how unbind reaches
   * it.
   */
  private View viewOperating;

  public ReduceDetailsActivity_ViewBinding(ReduceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReduceDetailsActivity_ViewBinding(final ReduceDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is absent from source or the view has
    // another type, so the layout and these fields must stay in step.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvWxPrcie = Utils.findRequiredViewAsType(source, R.id.tv_wx_prcie, "field 'mTvWxPrcie'", TextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    target.mTvAlPrcie = Utils.findRequiredViewAsType(source, R.id.tv_al_prcie, "field 'mTvAlPrcie'", TextView.class);
    target.mTvAl = Utils.findRequiredViewAsType(source, R.id.tv_al, "field 'mTvAl'", TextView.class);
    target.mTvBankPrcie = Utils.findRequiredViewAsType(source, R.id.tv_bank_prcie, "field 'mTvBankPrcie'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvBashPrcie = Utils.findRequiredViewAsType(source, R.id.tv_bash_prcie, "field 'mTvBashPrcie'", TextView.class);
    target.mTvBash = Utils.findRequiredViewAsType(source, R.id.tv_bash, "field 'mTvBash'", TextView.class);
    target.tv_other_prcie = Utils.findRequiredViewAsType(source, R.id.tv_other_prcie, "field 'tv_other_prcie'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    View view;
    // The delete row is both a field and a click target, so it is looked up once, cast to
    // LinearLayout and given a listener.
    view = Utils.findRequiredView(source, R.id.llt_show_del, "field 'llt_show_del' and method 'onViewClicked'");
    target.llt_show_del = Utils.castView(view, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    viewShowDel = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operating, "method 'onViewClicked'");
    viewOperating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReduceDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvRefundTime = null;
    target.mTvNode = null;
    target.mTvWxPrcie = null;
    target.mTvWx = null;
    target.mTvAlPrcie = null;
    target.mTvAl = null;
    target.mTvBankPrcie = null;
    target.mTvBank = null;
    target.mTvBashPrcie = null;
    target.mTvBash = null;
    target.tv_other_prcie = null;
    target.tv_other = null;
    target.llt_show_del = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    viewShowDel.setOnClickListener(null);
    viewShowDel = null;
    viewOperating.setOnClickListener(null);
    viewOperating = null;
  }
}
