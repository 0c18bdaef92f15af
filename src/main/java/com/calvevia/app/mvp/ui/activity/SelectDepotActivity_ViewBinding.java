/*
 * Finds the top bar, the list and the no-data layout in the activity's window and stores them in
 * its fields. Each lookup throws if the layout lacks the id. No click listeners are attached, so
 * unbind only sets those fields to null. unbind works once, and a second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SelectDepotActivity_ViewBinding implements Unbinder {
  private SelectDepotActivity target;

  @UiThread
  public SelectDepotActivity_ViewBinding(SelectDepotActivity target) {
    // Uses the decor view as the search root for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepotActivity_ViewBinding(SelectDepotActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepotActivity target = this.target;
    // Fails on a second call, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mRlNoData = null;
  }
}
