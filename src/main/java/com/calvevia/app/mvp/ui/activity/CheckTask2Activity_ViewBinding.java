/*
 * Binds the views of a CheckTask2Activity to its fields by looking up each required id under a
 * source view, and sends clicks on tv_ck_task to the activity's onViewClicked. Each lookup throws
 * if its id is missing or has the wrong type, so the layout must already be set when the
 * constructor runs. unbind undoes the work by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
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

public class CheckTask2Activity_ViewBinding implements Unbinder {
  private CheckTask2Activity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View ctClick;

  @UiThread
  public CheckTask2Activity_ViewBinding(CheckTask2Activity target) {
    // The window's decor view is the search root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTask2Activity_ViewBinding(final CheckTask2Activity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_ck_task, "field 'tv_ck_task' and method 'onViewClicked'");
    target.tv_ck_task = Utils.castView(view, R.id.tv_ck_task, "field 'tv_ck_task'", TextView.class);
    ctClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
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
    CheckTask2Activity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTaskNum = null;
    target.mTvTaskTime = null;
    target.mTvTaskType = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.tv_ck_task = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    ctClick.setOnClickListener(null);
    ctClick = null;
  }
}
