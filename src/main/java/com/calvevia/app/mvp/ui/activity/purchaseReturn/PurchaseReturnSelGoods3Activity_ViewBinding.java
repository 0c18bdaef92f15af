/*
 * Connects the selected-goods screen's layout to PurchaseReturnSelGoods3Activity: it stores four
 * views on the activity and sends clicks on ll_ck and tv_ck_submit to onViewClicked through
 * debounced listeners. unbind clears the fields and detaches both listeners, and may run only
 * once.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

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

public class PurchaseReturnSelGoods3Activity_ViewBinding implements Unbinder {
  private PurchaseReturnSelGoods3Activity target;

  /**
   * Both View fields exist so unbind can detach the listeners; tv_ck_submit has no activity field.
   */
  private View llCkClickView;

  private View tvCkSubmitClickView;

  @UiThread
  public PurchaseReturnSelGoods3Activity_ViewBinding(PurchaseReturnSelGoods3Activity target) {
    // Uses the window decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReturnSelGoods3Activity_ViewBinding(final PurchaseReturnSelGoods3Activity target,
      View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // ll_ck is both an activity field and a click target; a missing view makes the required lookup
    // throw.
    View view = Utils.findRequiredView(source, R.id.ll_ck, "field 'mLlCk' and method 'onViewClicked'");
    target.mLlCk = Utils.castView(view, R.id.ll_ck, "field 'mLlCk'", LinearLayout.class);
    llCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "method 'onViewClicked'");
    tvCkSubmitClickView = view;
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
    PurchaseReturnSelGoods3Activity target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLlCk = null;
    target.mRv1 = null;
    target.mTvSum = null;

    llCkClickView.setOnClickListener(null);
    llCkClickView = null;
    tvCkSubmitClickView.setOnClickListener(null);
    tvCkSubmitClickView = null;
  }
}
