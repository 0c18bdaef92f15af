/*
 * Binds the hardware list screen's top bar, RecyclerView and SwipeRefreshLayout from the layout
 * into the activity's fields, and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view. unbind can run only once, because it clears target before
 * releasing the fields.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HardwareListActivity_ViewBinding implements Unbinder {
  private HardwareListActivity target;

  public HardwareListActivity_ViewBinding(HardwareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareListActivity_ViewBinding(HardwareListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field name in the message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HardwareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mSwiperefresh = null;
  }
}
