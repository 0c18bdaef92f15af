/*
 * A ButterKnife binding for CheckTask4Activity. The constructor finds each required view in the
 * source view and assigns it to the activity field of the same name. It attaches debouncing click
 * listeners that all forward to onViewClicked. unbind reverses all of this and must run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckTask4Activity_ViewBinding implements Unbinder {
  private CheckTask4Activity target;

  private View tvCkPinpaiClickView;
  private View tvCkSearchClickView;
  private View tvCkShowClickView;
  private View ivCkSysClickView;

  public CheckTask4Activity_ViewBinding(CheckTask4Activity target) {
    // With no source view given, the activity's window decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CheckTask4Activity_ViewBinding(final CheckTask4Activity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_pinpai, "field 'mTvCkPinpai' and method 'onViewClicked'");
    target.mTvCkPinpai = Utils.castView(view, R.id.tv_ck_pinpai, "field 'mTvCkPinpai'", TextView.class);
    tvCkPinpaiClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "field 'mTvCkSearch' and method 'onViewClicked'");
    target.mTvCkSearch = Utils.castView(view, R.id.tv_ck_search, "field 'mTvCkSearch'", TextView.class);
    tvCkSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_show, "field 'mTvCkShow' and method 'onViewClicked'");
    target.mTvCkShow = Utils.castView(view, R.id.tv_ck_show, "field 'mTvCkShow'", TextView.class);
    tvCkShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // iv_ck_sys has no field on the activity. It is looked up only so that its click can be routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    ivCkSysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckTask4Activity target = this.target;
    // A second call to unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvCkPinpai = null;
    target.mEtNum = null;
    target.mTvCkSearch = null;
    target.mTvStyle = null;
    target.mTvNumber = null;
    target.mTvCkShow = null;
    target.mRv = null;
    target.mTvInfo = null;

    // The listeners are removed so the views stop holding references to the activity.
    tvCkPinpaiClickView.setOnClickListener(null);
    tvCkPinpaiClickView = null;
    tvCkSearchClickView.setOnClickListener(null);
    tvCkSearchClickView = null;
    tvCkShowClickView.setOnClickListener(null);
    tvCkShowClickView = null;
    ivCkSysClickView.setOnClickListener(null);
    ivCkSysClickView = null;
  }
}
