/*
 * Finds the top bar and the list view of a ChangeLogActivity by id, writes them into its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * A missing id or a wrong view type throws an exception that names the field.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChangeLogActivity_ViewBinding implements Unbinder {
  private ChangeLogActivity target;

  @UiThread
  public ChangeLogActivity_ViewBinding(ChangeLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLogActivity_ViewBinding(ChangeLogActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLogActivity target = this.target;
    // Only one unbind is allowed, since target is nulled below and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
  }
}
