/*
 * Connects MarketReturnSelGoods3Activity to its layout through ButterKnife. It fills the top bar,
 * ll_ck, rv1 and tv_sum fields from a root view, and attaches listeners on ll_ck and tv_ck_submit
 * that forward to onViewClicked. unbind reverses all of this once and then rejects further calls.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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

public class MarketReturnSelGoods3Activity_ViewBinding implements Unbinder {
  private MarketReturnSelGoods3Activity target;

  private View llCkView;
  private View tvCkSubmitView;

  @UiThread
  public MarketReturnSelGoods3Activity_ViewBinding(MarketReturnSelGoods3Activity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketReturnSelGoods3Activity_ViewBinding(final MarketReturnSelGoods3Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // ll_ck is both a field and a click target: it is looked up once, cast to LinearLayout and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ck, "field 'mLlCk' and method 'onViewClicked'");
    target.mLlCk = Utils.castView(view, R.id.ll_ck, "field 'mLlCk'", LinearLayout.class);
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // tv_ck_submit is a click target only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "method 'onViewClicked'");
    tvCkSubmitView = view;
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
    MarketReturnSelGoods3Activity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLlCk = null;
    target.mRv1 = null;
    target.mTvSum = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    llCkView.setOnClickListener(null);
    llCkView = null;
    tvCkSubmitView.setOnClickListener(null);
    tvCkSubmitView = null;
  }
}
