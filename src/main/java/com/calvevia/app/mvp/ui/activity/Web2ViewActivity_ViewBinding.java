/*
 * Connects the topbar and web2 views of a Web2ViewActivity to its fields and releases them again.
 * unbind() may run only once per binding.
 */
package com.calvevia.app.mvp.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class Web2ViewActivity_ViewBinding implements Unbinder {
  private Web2ViewActivity target;

  @UiThread
  public Web2ViewActivity_ViewBinding(Web2ViewActivity target) {
    // Looks up the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web2ViewActivity_ViewBinding(Web2ViewActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mWeb2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'mWeb2'", WebView.class);
  }

  @Override
  public void unbind() {
    Web2ViewActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mWeb2 = null;
  }
}
