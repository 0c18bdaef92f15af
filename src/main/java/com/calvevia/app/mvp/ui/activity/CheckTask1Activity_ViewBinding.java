/*
 * Finds the top bar, tab layout and view pager of CheckTask1Activity by id and assigns them to the
 * activity's fields. unbind nulls those fields and leaves the binding unusable. No click handlers
 * are wired here.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckTask1Activity_ViewBinding implements Unbinder {
  private CheckTask1Activity target;

  @UiThread
  public CheckTask1Activity_ViewBinding(CheckTask1Activity target) {
    // Uses the window's root view so that every id in the activity's layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTask1Activity_ViewBinding(CheckTask1Activity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails immediately, with the quoted field name in
    // the error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTask1Activity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
