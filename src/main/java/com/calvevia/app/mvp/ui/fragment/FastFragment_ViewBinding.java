/*
 * Looks up FastFragment's tab strip and pager by id and throws at once if either is missing or of
 * another type. unbind clears both fields.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvevia.app.R;
import com.calvevia.app.widget.NoScrollViewPager;

public class FastFragment_ViewBinding implements Unbinder {
  private FastFragment target;

  public FastFragment_ViewBinding(FastFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FastFragment target = this.target;
    // Unbinding twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
  }
}
