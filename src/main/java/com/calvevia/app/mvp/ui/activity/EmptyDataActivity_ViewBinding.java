/*
 * Binds the clear-data screen's views to EmptyDataActivity fields and forwards the clicks on the
 * code and clear buttons to onViewClicked. unbind clears those fields, detaches both listeners,
 * and may be called only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EmptyDataActivity_ViewBinding implements Unbinder {
  private EmptyDataActivity target;

  private View tvCkCodeView;

  private View tvCkEmptyView;

  public EmptyDataActivity_ViewBinding(EmptyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyDataActivity_ViewBinding(final EmptyDataActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolbar'", QMUITopBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The code button is both stored as mCkGetCode, so the countdown can restyle it, and wired for
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_ck_code, "field 'mCkGetCode' and method 'onViewClicked'");
    target.mCkGetCode = Utils.castView(view, R.id.tv_ck_code, "field 'mCkGetCode'", TextView.class);
    tvCkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clear button has no field of its own, so onViewClicked separates it from the code button
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_ck_empty, "method 'onViewClicked'");
    tvCkEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Nulling the fields and listeners stops the views
   * and the activity from keeping each other alive.
   */
  @Override
  public void unbind() {
    EmptyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvPhone = null;
    target.et_code = null;
    target.mCkGetCode = null;

    tvCkCodeView.setOnClickListener(null);
    tvCkCodeView = null;
    tvCkEmptyView.setOnClickListener(null);
    tvCkEmptyView = null;
  }
}
