/*
 * Connects CheckAddActivity's @BindView fields and click handler to its layout. The constructor
 * looks up each id under the source view and writes it into the matching field, failing when a
 * view is missing or has the wrong type. It also routes the three clickable views to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and listeners, and it
 * can be called only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckAddActivity_ViewBinding implements Unbinder {
  private CheckAddActivity target;

  private View llCkSelView;

  private View llCkTimeView;

  private View tvCkSumbitView;

  public CheckAddActivity_ViewBinding(CheckAddActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckAddActivity_ViewBinding(final CheckAddActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_ck_sel, "field 'mLlCkSel' and method 'onViewClicked'");
    target.mLlCkSel = Utils.castView(view, R.id.ll_ck_sel, "field 'mLlCkSel'", LinearLayout.class);
    // The view is kept so that unbind can detach its listener after the activity field has been
    // cleared.
    llCkSelView = view;
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap on
    // one of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    llCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The submit view shares onViewClicked with the other two; the handler picks its branch from
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "field 'mTvCkSumbit' and method 'onViewClicked'");
    target.mTvCkSumbit = Utils.castView(view, R.id.tv_ck_sumbit, "field 'mTvCkSumbit'", TextView.class);
    tvCkSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_ck_name = Utils.findRequiredViewAsType(source, R.id.tv_ck_name, "field 'tv_ck_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAddActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv1 = null;
    target.mLlCkSel = null;
    target.mRv2 = null;
    target.mTvTime = null;
    target.mLlCkTime = null;
    target.mEtNode = null;
    target.mLlData = null;
    target.mTvNum = null;
    target.mTvCkSumbit = null;
    target.tv_ck_name = null;

    // Listeners are detached so the views no longer call back into the activity once it is
    // unbound.
    llCkSelView.setOnClickListener(null);
    llCkSelView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    tvCkSumbitView.setOnClickListener(null);
    tvCkSumbitView = null;
  }
}
