/*
 * Connects CheckDetailsAactivity's annotated fields and click handler to the views in its window.
 * The constructor looks up each required view by id, assigns it to the activity, and routes clicks
 * on four views to onViewClicked through debouncing listeners. The views that get listeners are
 * also kept here, so that unbind can detach the listeners and clear every field it set.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckDetailsAactivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private CheckDetailsAactivity target;

  /**
   * This field and the three below are kept only so that unbind can remove the listeners set on
   * these views.
   */
  private View tvCkAllShowView;

  private View llCkListView;

  private View tvCkEditView;

  private View tvCkDelView;

  @UiThread
  public CheckDetailsAactivity_ViewBinding(CheckDetailsAactivity target) {
    // The decor view is used as the root, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDetailsAactivity_ViewBinding(final CheckDetailsAactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCzTime = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'mTvCzTime'", TextView.class);
    target.mTvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'mTvYwTime'", TextView.class);
    // tv_ck_all_show is both a field and a click target, so it is found once as a View, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_all_show, "field 'mTvCkAllShow' and method 'onViewClicked'");
    target.mTvCkAllShow = Utils.castView(view, R.id.tv_ck_all_show, "field 'mTvCkAllShow'", TextView.class);
    tvCkAllShowView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvNumberOn = Utils.findRequiredViewAsType(source, R.id.tv_number_on, "field 'mTvNumberOn'", TextView.class);
    target.mTvOperating = Utils.findRequiredViewAsType(source, R.id.tv_operating, "field 'mTvOperating'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    // ll_ck_list, tv_ck_edit and tv_ck_del have no field on the activity; they only route clicks
    // to the shared handler, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.tv_ck_del, "method 'onViewClicked'");
    tvCkDelView = view;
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
    CheckDetailsAactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvCzTime = null;
    target.mTvYwTime = null;
    target.mTvCkAllShow = null;
    target.mRv = null;
    target.mTvNum = null;
    target.mTvNumberOn = null;
    target.mTvOperating = null;
    target.mTvNode = null;
    target.llt_show = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    tvCkAllShowView.setOnClickListener(null);
    tvCkAllShowView = null;
    llCkListView.setOnClickListener(null);
    llCkListView = null;
    tvCkEditView.setOnClickListener(null);
    tvCkEditView = null;
    tvCkDelView.setOnClickListener(null);
    tvCkDelView = null;
  }
}
