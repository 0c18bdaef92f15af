/*
 * Connects ExpensesActivity's annotated fields to views in its layout, wires its two click
 * targets, and undoes both in unbind. The constructor looks up each view by id under the source
 * view and fails with a message naming the field when a view is missing or has the wrong type.
 * iv_ck_show and llt_ck_more_time both forward clicks to target.onViewClicked through a debouncing
 * listener, and their views are kept so unbind can remove those listeners. unbind works once; a
 * second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ExpensesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the bindings were already released.
   */
  private ExpensesActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View ivCkShowClick;

  private View lltCkMoreTimeClick;

  @UiThread
  public ExpensesActivity_ViewBinding(ExpensesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesActivity_ViewBinding(final ExpensesActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolbar'", QMUITopBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_sales_price, "field 'mTvSalesPrice'", TextView.class);
    target.mTvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'mTvSalesNum'", TextView.class);
    target.mTvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'mTvReturnPrice'", TextView.class);
    target.mTvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'mTvReturnNum'", TextView.class);
    target.mTvPayPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_price1, "field 'mTvPayPrice1'", TextView.class);
    target.mTvPayPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_price2, "field 'mTvPayPrice2'", TextView.class);
    target.mTvCashPayResult = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay_result, "field 'mTvCashPayResult'", TextView.class);
    target.mTvWxIn = Utils.findRequiredViewAsType(source, R.id.tv_wx_in, "field 'mTvWxIn'", TextView.class);
    target.mTvWxOut = Utils.findRequiredViewAsType(source, R.id.tv_wx_out, "field 'mTvWxOut'", TextView.class);
    target.mTvAlIn = Utils.findRequiredViewAsType(source, R.id.tv_al_in, "field 'mTvAlIn'", TextView.class);
    target.mTvAlOut = Utils.findRequiredViewAsType(source, R.id.tv_al_out, "field 'mTvAlOut'", TextView.class);
    target.mTvBankIn = Utils.findRequiredViewAsType(source, R.id.tv_bank_in, "field 'mTvBankIn'", TextView.class);
    target.mTvBankOut = Utils.findRequiredViewAsType(source, R.id.tv_bank_out, "field 'mTvBankOut'", TextView.class);
    target.mTvCashIn = Utils.findRequiredViewAsType(source, R.id.tv_cash_in, "field 'mTvCashIn'", TextView.class);
    target.mTvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'mTvCashOut'", TextView.class);
    target.mTvQtIn = Utils.findRequiredViewAsType(source, R.id.tv_qt_in, "field 'mTvQtIn'", TextView.class);
    target.mTvQtOut = Utils.findRequiredViewAsType(source, R.id.tv_qt_out, "field 'mTvQtOut'", TextView.class);
    target.mLltPay = Utils.findRequiredViewAsType(source, R.id.llt_pay, "field 'mLltPay'", LinearLayout.class);
    // Looked up untyped first, so the same view can be cast into mIvCkShow and also get the click
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_ck_show, "field 'mIvCkShow' and method 'onViewClicked'");
    target.mIvCkShow = Utils.castView(view, R.id.iv_ck_show, "field 'mIvCkShow'", ImageView.class);
    ivCkShowClick = view;
    // DebouncingOnClickListener suppresses clicks that repeat in quick succession, so a fast
    // double tap does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLltShow1 = Utils.findRequiredViewAsType(source, R.id.llt_show1, "field 'mLltShow1'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLltShow2 = Utils.findRequiredViewAsType(source, R.id.llt_show2, "field 'mLltShow2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // Handled the same way as iv_ck_show, so a double tap on the link does not start the multi-day
    // screen twice.
    view = Utils.findRequiredView(source, R.id.llt_ck_more_time, "field 'mLltCkMoreTime' and method 'onViewClicked'");
    target.mLltCkMoreTime = Utils.castView(view, R.id.llt_ck_more_time, "field 'mLltCkMoreTime'", LinearLayout.class);
    lltCkMoreTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesActivity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the activity reads as null, so no view access may follow
    // it.
    target.mToolbar = null;
    target.mTvTime = null;
    target.mTvSalesPrice = null;
    target.mTvSalesNum = null;
    target.mTvReturnPrice = null;
    target.mTvReturnNum = null;
    target.mTvPayPrice1 = null;
    target.mTvPayPrice2 = null;
    target.mTvCashPayResult = null;
    target.mTvWxIn = null;
    target.mTvWxOut = null;
    target.mTvAlIn = null;
    target.mTvAlOut = null;
    target.mTvBankIn = null;
    target.mTvBankOut = null;
    target.mTvCashIn = null;
    target.mTvCashOut = null;
    target.mTvQtIn = null;
    target.mTvQtOut = null;
    target.mLltPay = null;
    target.mIvCkShow = null;
    target.mLltShow1 = null;
    target.mRv = null;
    target.mLltShow2 = null;
    target.mRlNoData = null;
    target.mLltCkMoreTime = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;

    // Detaches the listeners, which hold the target, before the saved views are dropped.
    ivCkShowClick.setOnClickListener(null);
    ivCkShowClick = null;
    lltCkMoreTimeClick.setOnClickListener(null);
    lltCkMoreTimeClick = null;
  }
}
