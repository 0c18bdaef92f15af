/*
 * Binds views from a warehouse details screen's layout into fields of a WarehousDetailsActivity
 * and sends clicks on five of those views to the activity's onViewClicked. The constructor finds
 * every view by id, stores it in the activity, and keeps each clickable view in a private field.
 * unbind reverses this: it clears the activity's fields, removes the click listeners and forgets
 * the target. Create one binding per activity, after its layout is set, and call unbind at most
 * once, since a second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WarehousDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings were already cleared, which
   * the guard in unbind checks.
   */
  private WarehousDetailsActivity target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners; ll_ck_list,
   * tv_ck_edit and tv_ck_formal_print have no matching field in the activity at all.
   */
  private View tvCkAllShowView;

  private View lltShowDelView;

  private View llCkListView;

  private View tvCkEditView;

  private View tvCkFormalPrintView;

  public WarehousDetailsActivity_ViewBinding(WarehousDetailsActivity target) {
    // The decor view is the root of the whole window, so every id lookup below searches the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public WarehousDetailsActivity_ViewBinding(final WarehousDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCzTime = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'mTvCzTime'", TextView.class);
    target.mTvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'mTvYwTime'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvNumberOn = Utils.findRequiredViewAsType(source, R.id.tv_number_on, "field 'mTvNumberOn'", TextView.class);
    target.mTvOperating = Utils.findRequiredViewAsType(source, R.id.tv_operating, "field 'mTvOperating'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener: findRequiredView fetches the view,
    // then castView checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_ck_all_show, "field 'tv_ck_all_show' and method 'onViewClicked'");
    target.tv_ck_all_show = Utils.castView(view, R.id.tv_ck_all_show, "field 'tv_ck_all_show'", TextView.class);
    tvCkAllShowView = view;
    // Every click goes to the same onViewClicked, which must tell the views apart by id;
    // DebouncingOnClickListener drops a repeated click that arrives before its posted re-enable
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_show_del, "field 'llt_show_del' and method 'onViewClicked'");
    target.llt_show_del = Utils.castView(view, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    lltShowDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    // This view only gets a click handler and is not stored in the activity, so the message
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_ck_list, "method 'onViewClicked'");
    llCkListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_edit, "method 'onViewClicked'");
    tvCkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_print, "method 'onViewClicked'");
    tvCkFormalPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and nulled before anything else, so a second unbind hits the null check
    // and throws instead of clearing twice.
    WarehousDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later access from the activity sees null rather than a
    // detached view.
    target.mTopbar = null;
    target.mTvCzTime = null;
    target.mTvYwTime = null;
    target.mRv = null;
    target.mTvNum = null;
    target.mTvNumberOn = null;
    target.mTvOperating = null;
    target.mTvNode = null;
    target.tv_ck_all_show = null;
    target.llt_show = null;
    target.llt_show_del = null;
    target.mImageRv = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    tvCkAllShowView.setOnClickListener(null);
    tvCkAllShowView = null;
    lltShowDelView.setOnClickListener(null);
    lltShowDelView = null;
    llCkListView.setOnClickListener(null);
    llCkListView = null;
    tvCkEditView.setOnClickListener(null);
    tvCkEditView = null;
    tvCkFormalPrintView.setOnClickListener(null);
    tvCkFormalPrintView = null;
  }
}
