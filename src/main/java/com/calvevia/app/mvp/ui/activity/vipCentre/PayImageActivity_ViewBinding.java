/*
 * Connects PayImageActivity's layout to its fields and clicks. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. It also registers debouncing
 * click listeners on the three checkboxes and the pay button. Checkbox clicks go to
 * onViewClicked(View), while a pay-button click calls the empty onViewClicked() first and then
 * onViewClicked(View). unbind clears the fields and the listeners, and it works once per binding.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayImageActivity_ViewBinding implements Unbinder {
  private PayImageActivity target;

  private View ckCkZsView;
  private View ckCkAliView;
  private View ckCkWxView;
  private View lltCkPayView;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  public PayImageActivity_ViewBinding(PayImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayImageActivity_ViewBinding(final PayImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once; the quoted description names the
    // field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_zs_num = Utils.findRequiredViewAsType(source, R.id.tv_zs_num, "field 'tv_zs_num'", TextView.class);
    // Fetched as a plain View so the same reference can be cast into the field and also kept in
    // ckCkZsView, letting unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.ck_ck_zs, "field 'mCkCkZs' and method 'onViewClicked'");
    target.mCkCkZs = Utils.castView(view, R.id.ck_ck_zs, "field 'mCkCkZs'", CheckBox.class);
    ckCkZsView = view;
    // The debouncing listener ignores a click that comes right after another debounced click,
    // before the main thread has moved on, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_ali, "field 'mCkCkAli' and method 'onViewClicked'");
    target.mCkCkAli = Utils.castView(view, R.id.ck_ck_ali, "field 'mCkCkAli'", CheckBox.class);
    ckCkAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_wx, "field 'mCkCkWx' and method 'onViewClicked'");
    target.mCkCkWx = Utils.castView(view, R.id.ck_ck_wx, "field 'mCkCkWx'", CheckBox.class);
    ckCkWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_ck_pay, "field 'llt_ck_pay', method 'onViewClicked', and method 'onViewClicked'");
    target.llt_ck_pay = Utils.castView(view, R.id.llt_ck_pay, "field 'llt_ck_pay'", TextView.class);
    lltCkPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both handlers run for every pay-button click, the no-argument one first; the order is
        // what places the order request after it.
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayImageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvPrice = null;
    target.tv_zs_num = null;
    target.mCkCkZs = null;
    target.mCkCkAli = null;
    target.mCkCkWx = null;
    target.llt_ck_pay = null;

    // Removing the listeners keeps the views from holding the anonymous classes that still
    // reference the activity.
    ckCkZsView.setOnClickListener(null);
    ckCkZsView = null;
    ckCkAliView.setOnClickListener(null);
    ckCkAliView = null;
    ckCkWxView.setOnClickListener(null);
    ckCkWxView = null;
    lltCkPayView.setOnClickListener(null);
    lltCkPayView = null;
  }
}
