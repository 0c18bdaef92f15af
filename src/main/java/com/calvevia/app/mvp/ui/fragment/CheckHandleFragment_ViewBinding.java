/*
 * Binds the empty-state layout, list and refresh layout of a CheckHandleFragment by id, failing if
 * any is missing or of another type. unbind nulls them and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class CheckHandleFragment_ViewBinding implements Unbinder {
  private CheckHandleFragment target;

  public CheckHandleFragment_ViewBinding(CheckHandleFragment target, View source) {
    this.target = target;

    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckHandleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;
  }
}
