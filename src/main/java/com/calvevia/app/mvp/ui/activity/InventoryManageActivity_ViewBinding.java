/*
 * Connects an InventoryManageActivity to its layout. The constructor looks up the top bar, the
 * list and the empty-state container by id and assigns them to the activity's fields, and unbind
 * clears those fields again. One binding serves one activity and can be unbound only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class InventoryManageActivity_ViewBinding implements Unbinder {
  private InventoryManageActivity target;

  public InventoryManageActivity_ViewBinding(InventoryManageActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryManageActivity_ViewBinding(InventoryManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // only names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mRlNoData = null;
  }
}
