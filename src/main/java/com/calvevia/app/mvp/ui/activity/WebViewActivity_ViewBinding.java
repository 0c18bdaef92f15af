/*
 * Looks up WebViewActivity's top bar and WebView by id in the source view, which defaults to the
 * window's decor view, and assigns them to the activity's fields. unbind() nulls those fields, and
 * a second call throws because the cleared target marks the bindings as already gone.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mWeb2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'mWeb2'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mWeb2 = null;
  }
}
