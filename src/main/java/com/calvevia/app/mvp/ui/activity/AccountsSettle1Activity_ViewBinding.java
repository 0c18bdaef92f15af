/*
 * Connects AccountsSettle1Activity's fields to views in its layout and routes clicks on the
 * archive button and the date row to the activity's onViewClicked. The constructor finds each view
 * by id under a root view, which is the window's decor view when none is given, and attaches
 * debouncing listeners. The two clickable views are also held in this object so unbind can detach
 * them. unbind nulls the activity's fields and listeners and throws if called a second time.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountsSettle1Activity_ViewBinding implements Unbinder {
  private AccountsSettle1Activity target;

  private View tvCkArchiveView;
  private View llCkTimeView;

  public AccountsSettle1Activity_ViewBinding(AccountsSettle1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSettle1Activity_ViewBinding(final AccountsSettle1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view cannot be cast; the quoted text
    // names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrcie = Utils.findRequiredViewAsType(source, R.id.tv_prcie, "field 'mTvPrcie'", TextView.class);
    target.mTvCaveat1 = Utils.findRequiredViewAsType(source, R.id.tv_caveat1, "field 'mTvCaveat1'", TextView.class);
    target.mCk1 = Utils.findRequiredViewAsType(source, R.id.ck1, "field 'mCk1'", CheckBox.class);
    target.mCk2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'mCk2'", CheckBox.class);
    target.mTvCaveat2 = Utils.findRequiredViewAsType(source, R.id.tv_caveat2, "field 'mTvCaveat2'", TextView.class);
    // Here the shadow view is only a field: no click listener is attached, and the popup's dismiss
    // listener hides it.
    target.v_shadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'v_shadow'");
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.ll_ck = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'll_ck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_archive, "field 'tv_ck_archive' and method 'onViewClicked'");
    // A single lookup serves two purposes: the view is cast for the TextView field and kept
    // untyped for the listener.
    target.tv_ck_archive = Utils.castView(view, R.id.tv_ck_archive, "field 'tv_ck_archive'", TextView.class);
    tvCkArchiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date row has no field on the activity and is bound only as a click source that opens the
    // date popup.
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    llCkTimeView = view;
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
    AccountsSettle1Activity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of
    // touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes' references to the activity after the
    // fields are nulled.
    tvCkArchiveView.setOnClickListener(null);
    tvCkArchiveView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
  }
}
