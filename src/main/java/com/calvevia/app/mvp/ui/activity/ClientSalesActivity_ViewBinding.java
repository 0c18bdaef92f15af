/*
 * Binds ClientSalesActivity's three views by id and clears them again in unbind; the one-argument
 * constructor searches the activity's whole decor view.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvevia.app.R;
import com.calvevia.app.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ClientSalesActivity_ViewBinding implements Unbinder {
  private ClientSalesActivity target;

  @UiThread
  public ClientSalesActivity_ViewBinding(ClientSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSalesActivity_ViewBinding(ClientSalesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view has a different type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSalesActivity target = this.target;
    // A second unbind is rejected instead of ignored, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
