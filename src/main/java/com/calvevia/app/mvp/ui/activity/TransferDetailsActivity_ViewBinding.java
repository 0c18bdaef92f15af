/*
 * Connects the transfer-details screen's layout to TransferDetailsActivity. It puts fourteen views
 * into the activity's fields and sends clicks on five views to the activity's single onViewClicked
 * method. The constructor finds every view under one root view, so the activity's layout must
 * already be in place. It also keeps each clicked view in its own private field, because unbind
 * later uses these fields to remove the listeners and to clear both the activity's fields and its
 * own.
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

public class TransferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Once it is set to null, the guard in unbind treats the
   * bindings as already cleared.
   */
  private TransferDetailsActivity target;

  /**
   * The views that have click listeners are kept here so unbind can remove their listeners. Three
   * of them (ll_ck_list, tv_ck_edit, tv_ck_formal_print) have no field on the activity, so only
   * this class holds them.
   */
  private View tvCkAllShowView;
  private View lltShowDelView;
  private View llCkListView;
  private View tvCkEditView;
  private View tvCkFormalPrintView;

  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
    // Searches under the window's decor view, so the activity's content view must be set first.
    // Otherwise the required lookups below throw because they cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public TransferDetailsActivity_ViewBinding(final TransferDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCk1 = Utils.findRequiredViewAsType(source, R.id.tv_ck1, "field 'mTvCk1'", TextView.class);
    target.mTvCk2 = Utils.findRequiredViewAsType(source, R.id.tv_ck2, "field 'mTvCk2'", TextView.class);
    target.mTvCzTime = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'mTvCzTime'", TextView.class);
    target.mTvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'mTvYwTime'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvOperating = Utils.findRequiredViewAsType(source, R.id.tv_operating, "field 'mTvOperating'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    // This view needs both a field and a click handler. It is found once as a plain View, castView
    // then checks that it is a TextView, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_all_show, "field 'tv_ck_all_show' and method 'onViewClicked'");
    target.tv_ck_all_show = Utils.castView(view, R.id.tv_ck_all_show, "field 'tv_ck_all_show'", TextView.class);
    tvCkAllShowView = view;
    // All five listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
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
    // Bound only for clicks, with no activity field, so the quoted text mentions just the method.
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
    TransferDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before anything else, so any later call stops at the guard
    // above.
    this.target = null;

    target.mTopbar = null;
    target.mTvCk1 = null;
    target.mTvCk2 = null;
    target.mTvCzTime = null;
    target.mTvYwTime = null;
    target.mRv = null;
    target.mTvNum1 = null;
    target.mTvPrice1 = null;
    target.mTvNum2 = null;
    target.mTvOperating = null;
    target.mTvNode = null;
    target.tv_ck_all_show = null;
    target.llt_show = null;
    target.llt_show_del = null;

    // Removing the listeners means the views no longer reference the anonymous listeners that
    // capture the activity.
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
