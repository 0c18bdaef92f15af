/*
 * ButterKnife binding for ProfitBrowseActivity. The constructor finds each required view by id in
 * the source view, casts it and stores it in the activity's field. For the three action TextViews
 * it also adds a debouncing click listener that passes the tap to onViewClicked. unbind undoes
 * this once, clearing the fields and listeners, and the target reference shows whether the binding
 * is still active.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProfitBrowseActivity_ViewBinding implements Unbinder {
  private ProfitBrowseActivity target;

  private View tvCkRevokeView;
  private View tvCkProcessView;
  private View tvCkShowView;

  @UiThread
  public ProfitBrowseActivity_ViewBinding(ProfitBrowseActivity target) {
    // With no source view given, views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitBrowseActivity_ViewBinding(final ProfitBrowseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvRevokeRes = Utils.findRequiredViewAsType(source, R.id.tv_revoke_res, "field 'mTvRevokeRes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ck_revoke, "field 'mTvCkRevoke' and method 'onViewClicked'");
    target.mTvCkRevoke = Utils.castView(view, R.id.tv_ck_revoke, "field 'mTvCkRevoke'", TextView.class);
    // The view is kept so unbind can remove its listener after the activity field has been
    // cleared.
    tvCkRevokeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any of these buttons before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_process, "field 'mTvCkProcess' and method 'onViewClicked'");
    target.mTvCkProcess = Utils.castView(view, R.id.tv_ck_process, "field 'mTvCkProcess'", TextView.class);
    tvCkProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_show, "field 'mTvCkShow' and method 'onViewClicked'");
    target.mTvCkShow = Utils.castView(view, R.id.tv_ck_show, "field 'mTvCkShow'", TextView.class);
    tvCkShowView = view;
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
    ProfitBrowseActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvInfo = null;
    target.mRv = null;
    target.mTvRevokeRes = null;
    target.mTvCkRevoke = null;
    target.mTvCkProcess = null;
    target.mTvCkShow = null;

    // Removing the listeners stops the views from keeping the activity through the anonymous
    // listener classes.
    tvCkRevokeView.setOnClickListener(null);
    tvCkRevokeView = null;
    tvCkProcessView.setOnClickListener(null);
    tvCkProcessView = null;
    tvCkShowView.setOnClickListener(null);
    tvCkShowView = null;
  }
}
