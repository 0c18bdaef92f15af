/*
 * Binds the employee details screen's views to fields on EmployeeDetailsActivity and routes the
 * clicks on four of them to its single onViewClicked handler. The constructor fills the fields and
 * attaches the listeners, and it keeps its own reference to each clickable view. unbind later uses
 * those references to clear the fields and detach the listeners, and it can run only once per
 * binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EmployeeDetailsActivity_ViewBinding implements Unbinder {
  private EmployeeDetailsActivity target;

  /**
   * The clickable views are held here, separately from the activity's fields, so that unbind can
   * still reach them to remove their listeners.
   */
  private View tvCkPawsdView;

  private View llCkQxView;

  private View ivSwView;

  private View tvDelView;

  /**
   * Uses the window's decor view as the root, so every bound id must be somewhere in the
   * activity's current layout.
   */
  public EmployeeDetailsActivity_ViewBinding(EmployeeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings are what ButterKnife puts in the error it throws when an id is missing
   * or has the wrong view type.
   */
  public EmployeeDetailsActivity_ViewBinding(final EmployeeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_pawsd, "field 'tv_ck_pawsd' and method 'onViewClicked'");
    target.tv_ck_pawsd = Utils.castView(view, R.id.tv_ck_pawsd, "field 'tv_ck_pawsd'", TextView.class);
    tvCkPawsdView = view;
    // Each listener captures target, so until unbind runs each clickable view holds a reference to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_qx, "field 'll_ck_qx' and method 'onViewClicked'");
    target.ll_ck_qx = Utils.castView(view, R.id.ll_ck_qx, "field 'll_ck_qx'", LinearLayout.class);
    llCkQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sw, "field 'mIvSw' and method 'onViewClicked'");
    target.mIvSw = Utils.castView(view, R.id.iv_sw, "field 'mIvSw'", ImageView.class);
    ivSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_del has no field on the activity and only forwards its clicks, so the handler must tell
    // it apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeDetailsActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvNode = null;
    target.tv_ck_pawsd = null;
    target.ll_ck_qx = null;
    target.mTvStatus = null;
    target.mIvSw = null;

    // Removing the listeners breaks the reference from the views back to the activity through the
    // captured target.
    tvCkPawsdView.setOnClickListener(null);
    tvCkPawsdView = null;
    llCkQxView.setOnClickListener(null);
    llCkQxView = null;
    ivSwView.setOnClickListener(null);
    ivSwView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
