/*
 * Binds CompositeActivity's top bar and attaches click handling to six rows, all of which call the
 * same onViewClicked method. unbind clears that binding again. The six row views are kept in
 * private fields only so that unbind can remove their listeners later. The activity's field is
 * nulled on unbind, and the target reference is dropped so that a second unbind throws instead of
 * running twice.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CompositeActivity_ViewBinding implements Unbinder {
  private CompositeActivity target;

  private View view7f0901ee;

  private View view7f0901ef;

  private View view7f0901f0;

  private View view7f0901f1;

  private View view7f0901f2;

  private View view7f0901f3;

  /**
   * Looks views up under the window's decor view, so the layout must be inflated before this
   * constructor runs.
   */
  public CompositeActivity_ViewBinding(CompositeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompositeActivity_ViewBinding(final CompositeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // Every row is a required view: if any of the six ids is missing from the layout, the lookup
    // throws and binding stops partway through.
    view = Utils.findRequiredView(source, R.id.ll_ck1, "method 'onViewClicked'");
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked row itself, because CompositeActivity reads the row's
        // tag to decide what to open.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck2, "method 'onViewClicked'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck3, "method 'onViewClicked'");
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck4, "method 'onViewClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck5, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck6, "method 'onViewClicked'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompositeActivity target = this.target;
    // The target reference is the only record of whether binding is still live; nulling it first
    // makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;

    // Detaching each listener stops the rows from holding the activity through the anonymous
    // listeners after unbind.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
  }
}
