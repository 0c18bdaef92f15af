/*
 * Connects an InventoryManageInfoActivity to its layout. The constructor looks up each required
 * view by id, assigns it to the activity's matching field, and routes clicks on the switch icon
 * and the delete link to onViewClicked. unbind reverses this by clearing the fields and detaching
 * both click listeners, and it may run only once per binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class InventoryManageInfoActivity_ViewBinding implements Unbinder {
  private InventoryManageInfoActivity target;

  /**
   * The two clickable views are also kept here, apart from the activity's fields, so unbind can
   * still reach them to remove their listeners after those fields are cleared.
   */
  private View ivSwView;

  private View tvCkDelView;

  public InventoryManageInfoActivity_ViewBinding(InventoryManageInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryManageInfoActivity_ViewBinding(final InventoryManageInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtDepotName = Utils.findRequiredViewAsType(source, R.id.et_depot_name, "field 'mEtDepotName'", EditText.class);
    target.mEtDepotRemark = Utils.findRequiredViewAsType(source, R.id.et_depot_remark, "field 'mEtDepotRemark'", EditText.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The view is looked up untyped first so that one reference can be cast for the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_sw, "field 'mIvSw' and method 'onViewClicked'");
    target.mIvSw = Utils.castView(view, R.id.iv_sw, "field 'mIvSw'", ImageView.class);
    ivSwView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap does not toggle the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNewsLayout = Utils.findRequiredViewAsType(source, R.id.ll_news_layout, "field 'mLlNewsLayout'", LinearLayout.class);
    target.mTvDepotName = Utils.findRequiredViewAsType(source, R.id.tv_depot_name, "field 'mTvDepotName'", TextView.class);
    target.mTvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'mTvRemarkName'", TextView.class);
    target.mTvDepotStatus = Utils.findRequiredViewAsType(source, R.id.tv_depot_status, "field 'mTvDepotStatus'", TextView.class);
    target.mLlDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail_layout, "field 'mLlDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_del, "field 'mTvCkDel' and method 'onViewClicked'");
    target.mTvCkDel = Utils.castView(view, R.id.tv_ck_del, "field 'mTvCkDel'", TextView.class);
    tvCkDelView = view;
    // Uses the same handler as the switch; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryManageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtDepotName = null;
    target.mEtDepotRemark = null;
    target.mTvStatus = null;
    target.mIvSw = null;
    target.mLlNewsLayout = null;
    target.mTvDepotName = null;
    target.mTvRemarkName = null;
    target.mTvDepotStatus = null;
    target.mLlDetailLayout = null;
    target.mTvCkDel = null;

    // Removing the listeners drops their references to the activity, which the click handlers
    // captured.
    ivSwView.setOnClickListener(null);
    ivSwView = null;
    tvCkDelView.setOnClickListener(null);
    tvCkDelView = null;
  }
}
