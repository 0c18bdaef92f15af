/*
 * Binds the activity's top bar and RecyclerView fields from a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. A missing view fails at
 * bind time.
 */
package com.calvevia.app.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CustomizeInfoActivity_ViewBinding implements Unbinder {
  private CustomizeInfoActivity target;

  @UiThread
  public CustomizeInfoActivity_ViewBinding(CustomizeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeInfoActivity_ViewBinding(CustomizeInfoActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
  }
}
