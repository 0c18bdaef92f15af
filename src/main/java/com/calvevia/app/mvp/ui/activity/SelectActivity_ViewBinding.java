/*
 * ButterKnife binding for SelectActivity that looks up the jump, login and register views in the
 * activity's decor view and routes their clicks to the activity's onViewClicked. The three views
 * are kept so that unbind can detach the listeners and drop every reference. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  private View tvCkJump;

  private View tvCkLogin;

  private View tvCkReg;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // With no explicit root, the decor view is searched, so every id in the window's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_ck_jump, "method 'onViewClicked'");
    tvCkJump = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_login, "method 'onViewClicked'");
    tvCkLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_reg, "method 'onViewClicked'");
    tvCkReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of silently clearing
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCkJump.setOnClickListener(null);
    tvCkJump = null;
    tvCkLogin.setOnClickListener(null);
    tvCkLogin = null;
    tvCkReg.setOnClickListener(null);
    tvCkReg = null;
  }
}
