/*
 * Looks up HardwareActivity's top bar, recycler view and swipe-refresh layout under a root view
 * and stores them in the activity's fields. unbind clears those fields. Each lookup throws if the
 * id is missing or the view has another type.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HardwareActivity_ViewBinding implements Unbinder {
  private HardwareActivity target;

  @UiThread
  public HardwareActivity_ViewBinding(HardwareActivity target) {
    // The single-argument form takes the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareActivity_ViewBinding(HardwareActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HardwareActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mSwiperefresh = null;
  }
}
