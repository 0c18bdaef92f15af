/*
 * ButterKnife view binder for the settlement activity. The constructor looks up each bound view in
 * the given root, casts it to its field's type and stores it on the activity. It also attaches
 * debounced click listeners that route taps on tv_ck_archive and ll_ck_time to onViewClicked.
 * unbind reverses all of this and can run only once per binder.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountsSettle2Activity_ViewBinding implements Unbinder {
  private AccountsSettle2Activity target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View tvCkArchiveClickView;

  private View llCkTimeClickView;

  public AccountsSettle2Activity_ViewBinding(AccountsSettle2Activity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSettle2Activity_ViewBinding(final AccountsSettle2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or
    // has the wrong view type, naming the field in the message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrcie = Utils.findRequiredViewAsType(source, R.id.tv_prcie, "field 'mTvPrcie'", TextView.class);
    target.mTvCaveat1 = Utils.findRequiredViewAsType(source, R.id.tv_caveat1, "field 'mTvCaveat1'", TextView.class);
    target.mCk1 = Utils.findRequiredViewAsType(source, R.id.ck1, "field 'mCk1'", CheckBox.class);
    target.mCk2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'mCk2'", CheckBox.class);
    target.mTvCaveat2 = Utils.findRequiredViewAsType(source, R.id.tv_caveat2, "field 'mTvCaveat2'", TextView.class);
    // v_shadow is a plain View, so no cast is needed.
    target.v_shadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.ll_ck = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'll_ck'", LinearLayout.class);
    View view;
    // This view serves both a field and the click method, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_archive, "field 'tv_ck_archive' and method 'onViewClicked'");
    target.tv_ck_archive = Utils.castView(view, R.id.tv_ck_archive, "field 'tv_ck_archive'", TextView.class);
    tvCkArchiveClickView = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ck_time has no field, only the click listener, so the view is kept solely in
    // llCkTimeClickView.
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    llCkTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsSettle2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them there meets null.
    target.mTopbar = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime = null;
    target.mTvPrcie = null;
    target.mTvCaveat1 = null;
    target.mCk1 = null;
    target.mCk2 = null;
    target.mTvCaveat2 = null;
    target.v_shadow = null;
    target.ll_show = null;
    target.ll_ck = null;
    target.tv_ck_archive = null;

    tvCkArchiveClickView.setOnClickListener(null);
    tvCkArchiveClickView = null;
    llCkTimeClickView.setOnClickListener(null);
    llCkTimeClickView = null;
  }
}
