/*
 * Binds PurchaseSelGoods3Activity's top bar, ll_ck row, rv1 list and tv_sum label from a root
 * view, and sends clicks on ll_ck and tv_ck_submit to onViewClicked; unbind undoes both. The
 * lookups throw when an id is missing or has the wrong type, so the layout must contain all four
 * views plus tv_ck_submit.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.view.View;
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

@UiThread
public class PurchaseSelGoods3Activity_ViewBinding implements Unbinder {
  private PurchaseSelGoods3Activity target;

  private View llCkView;
  private View submitView;

  @UiThread
  public PurchaseSelGoods3Activity_ViewBinding(PurchaseSelGoods3Activity target) {
    // Uses the window decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseSelGoods3Activity_ViewBinding(final PurchaseSelGoods3Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.ll_ck, "field 'mLlCk' and method 'onViewClicked'");
    target.mLlCk = Utils.castView(view, R.id.ll_ck, "field 'mLlCk'", LinearLayout.class);
    llCkView = view;
    // The debounced listener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "method 'onViewClicked'");
    // tv_ck_submit has no activity field; its view is kept here only so unbind can clear its
    // listener.
    submitView = view;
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
    PurchaseSelGoods3Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLlCk = null;
    target.mRv1 = null;
    target.mTvSum = null;

    llCkView.setOnClickListener(null);
    llCkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
