/*
 * Wires a BookFragment to its layout: the constructor looks up the tab layout and view pager by id
 * and stores them in the fragment. It then attaches a debouncing click listener to two views. Both
 * listeners forward to target.onViewClicked, so that method must tell the views apart by the one
 * it receives. unbind reverses every step and may run only once.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvevia.app.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  /**
   * These clicked views are kept only so unbind can detach their listeners; the constructor sets
   * both fields.
   */
  private View view7f090435;

  private View view7f090197;

  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_count, "method 'onViewClicked'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_add, "method 'onViewClicked'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // Clearing this.target before the fields is what makes a second unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;

    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
