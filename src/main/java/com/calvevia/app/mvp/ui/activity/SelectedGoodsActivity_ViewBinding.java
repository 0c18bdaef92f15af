/*
 * Connects SelectedGoodsActivity's annotated fields to views found under a root view. Clicks on
 * ll_ck and tv_ck_submit go to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity;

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

public class SelectedGoodsActivity_ViewBinding implements Unbinder {
  private SelectedGoodsActivity target;

  /**
   * Holds the ll_ck view so that unbind can detach its click listener.
   */
  private View view7f0901ed;

  /**
   * Holds the tv_ck_submit view so that unbind can detach its click listener.
   */
  private View view7f090470;

  @UiThread
  public SelectedGoodsActivity_ViewBinding(SelectedGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedGoodsActivity_ViewBinding(final SelectedGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.ll_ck, "field 'mLlCk' and method 'onViewClicked'");
    target.mLlCk = Utils.castView(view, R.id.ll_ck, "field 'mLlCk'", LinearLayout.class);
    view7f0901ed
        = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // tv_ck_submit has no field of its own, only the click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "method 'onViewClicked'");
    view7f090470
        = view;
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
    SelectedGoodsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLlCk = null;
    target.mRv1 = null;
    target.mTvSum = null;

    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
