/*
 * Looks up the CheckEditActivity's views by id, stores them in its fields, and sends clicks on
 * three of them to the activity's single onViewClicked(View) method. The two-argument constructor
 * does every lookup against a given root view, and the one-argument form uses the window's decor
 * view as that root. The three clickable views are also kept here so that unbind can clear their
 * listeners and the activity's fields, after which this binding cannot be used again.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckEditActivity_ViewBinding implements Unbinder {
  private CheckEditActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. Without these references, the
   * listener, and through it the activity, would stay attached to the view.
   */
  private View view7f090213;

  private View view7f090221;

  private View view7f090471;

  @UiThread
  public CheckEditActivity_ViewBinding(CheckEditActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEditActivity_ViewBinding(final CheckEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // text names the field in that failure.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'mTvWarehouse'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_sel, "method 'onViewClicked'");
    view7f090213 = view;
    // The debouncing listener drops taps that arrive before it re-enables clicks, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method, so the passed view is the only way to tell which
        // one was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "method 'onViewClicked'");
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEditActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvWarehouse = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.mTvNum = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
  }
}
