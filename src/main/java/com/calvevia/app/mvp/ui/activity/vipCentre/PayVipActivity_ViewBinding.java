/*
 * Wires the views of PayVipActivity's layout into its fields and routes clicks on the two
 * checkboxes and the pay text to onViewClicked, and unbind undoes all of it. The constructor must
 * run after the activity's content view is set, because every lookup is required and fails when an
 * ID is absent from the searched tree. The three clickable views are also kept in private fields
 * so that unbind can detach their listeners.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  private View ckAliView;

  private View ckWxView;

  private View tvCkPayView;

  public PayVipActivity_ViewBinding(PayVipActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is the root for every
    // ID looked up below.
    this(target, target.getWindow().getDecorView());
  }

  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvImg2'", ImageView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_firstPrice, "field 'mTvFirstPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // This view is both stored in a field and given a listener, so it is looked up untyped once
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ck_ali, "field 'mCkAli' and method 'onViewClicked'");
    target.mCkAli = Utils.castView(view, R.id.ck_ali, "field 'mCkAli'", CheckBox.class);
    ckAliView = view;
    // The debouncing listener drops taps that arrive while a previous click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_wx, "field 'mCkWx' and method 'onViewClicked'");
    target.mCkWx = Utils.castView(view, R.id.ck_wx, "field 'mCkWx'", CheckBox.class);
    ckWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_pay, "field 'tv_ck_pay' and method 'onViewClicked'");
    target.tv_ck_pay = Utils.castView(view, R.id.tv_ck_pay, "field 'tv_ck_pay'", TextView.class);
    tvCkPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayVipActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields on an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTitle1 = null;
    target.mIvImg2 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvContent = null;
    target.mTvFirstPrice = null;
    target.mTvTime = null;
    target.mCkAli = null;
    target.mCkWx = null;
    target.tv_ck_pay = null;

    // Removing the listeners breaks the views' references to the anonymous listeners, which hold
    // the activity.
    ckAliView.setOnClickListener(null);
    ckAliView = null;
    ckWxView.setOnClickListener(null);
    ckWxView = null;
    tvCkPayView.setOnClickListener(null);
    tvCkPayView = null;
  }
}
