/*
 * Binds the views of a CheckTask3Activity to its fields, including the no-data view and the
 * preview link, and sends clicks on tv_ck_preview to the activity's onViewClicked. Each required
 * lookup throws if its id is missing or has the wrong type, so the layout must already be set
 * before binding. unbind clears every bound field and the click listener, and it may be called
 * only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckTask3Activity_ViewBinding implements Unbinder {
  private CheckTask3Activity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View tvCkPreviewClickView;

  @UiThread
  public CheckTask3Activity_ViewBinding(CheckTask3Activity target) {
    // The window's decor view is the search root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTask3Activity_ViewBinding(final CheckTask3Activity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // A single lookup feeds both the tv_ck_preview field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_ck_preview, "field 'tv_ck_preview' and method 'onViewClicked'");
    target.tv_ck_preview = Utils.castView(view, R.id.tv_ck_preview, "field 'tv_ck_preview'", TextView.class);
    tvCkPreviewClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one double
    // tap cannot open the preview screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTask3Activity target = this.target;
    // target is nulled below on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTaskNum = null;
    target.mTvTaskType = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;
    target.tv_ck_preview = null;

    // Detaching the listener releases the anonymous listener that refers to the activity.
    tvCkPreviewClickView.setOnClickListener(null);
    tvCkPreviewClickView = null;
  }
}
