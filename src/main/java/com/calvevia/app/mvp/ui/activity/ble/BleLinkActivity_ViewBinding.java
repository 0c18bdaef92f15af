/*
 * Looks up the BleLinkActivity top bar, device list, swipe-refresh layout, empty-state layout and
 * settings text view under a root view, and stores them in the activity's fields. unbind clears
 * those fields again. Each lookup throws if the id is absent or the view has a different type.
 */
package com.calvevia.app.mvp.ui.activity.ble;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BleLinkActivity_ViewBinding implements Unbinder {
  private BleLinkActivity target;

  @UiThread
  public BleLinkActivity_ViewBinding(BleLinkActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleLinkActivity_ViewBinding(BleLinkActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mBleRv = Utils.findRequiredViewAsType(source, R.id.ble_rv, "field 'mBleRv'", RecyclerView.class);
    target.mBleSw = Utils.findRequiredViewAsType(source, R.id.ble_sw, "field 'mBleSw'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_ck_seting = Utils.findRequiredViewAsType(source, R.id.tv_ck_seting, "field 'tv_ck_seting'", TextView.class);
  }

  @Override
  public void unbind() {
    BleLinkActivity target = this.target;
    // The target reference is the guard, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mBleRv = null;
    target.mBleSw = null;
    target.ll_no_data = null;
    // Only the field references are cleared; no listeners were attached here, so nothing else
    // needs detaching.
    target.tv_ck_seting = null;
  }
}
