/*
 * Butter Knife binding for WXPayEntryActivity. The constructor looks up the top bar, status and
 * content views by id, assigns them to the activity's fields and routes taps on the finish button
 * to onViewClicked. unbind reverses this by nulling the fields and the click listener, and it may
 * run only once.
 */
package com.calvevia.app.wxapi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View tvCkFinishView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time instead of later.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_finish, "method 'onViewClicked'");
    tvCkFinishView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvStatus = null;
    target.mTvContent = null;

    // Clearing the listener releases the reference to the activity held by the anonymous click
    // handler.
    tvCkFinishView.setOnClickListener(null);
    tvCkFinishView = null;
  }
}
