/*
 * Finds the top bar, the log list and the no-data layout in a root view and assigns them to
 * OperatingActivity's fields. A missing or wrongly typed view throws IllegalStateException. unbind
 * clears the three fields and may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OperatingActivity_ViewBinding implements Unbinder {
  private OperatingActivity target;

  public OperatingActivity_ViewBinding(OperatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatingActivity_ViewBinding(OperatingActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperatingActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mRlNoData = null;
  }
}
