/*
 * Connects InviteActivity's title, list and refresh views to its fields and routes clicks on the
 * close, rule and invite views to onViewClicked. Every lookup is required, so a layout without one
 * of these ids fails at construction. unbind nulls the fields and removes the three listeners, and
 * it may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as cleared, and unbind relies on it to reject a second
   * call.
   */
  private InviteActivity target;

  /**
   * This field and the two after it keep the clickable views only so unbind can detach their
   * listeners.
   */
  private View view7f0901a5;

  private View view7f090464;

  private View view7f090449;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Using the decor view as the root lets ids anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToobarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toobar_title, "field 'mTvToobarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901a5 = view;
    // The debounced listener drops rapid repeat taps, so a double tap on close calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_rule, "method 'onViewClicked'");
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_invite, "method 'onViewClicked'");
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Unbinding twice throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToobarTitle = null;
    target.mRv = null;
    target.mSwiperefresh = null;

    // Clearing the listeners releases the references the anonymous listener classes hold to the
    // activity.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
