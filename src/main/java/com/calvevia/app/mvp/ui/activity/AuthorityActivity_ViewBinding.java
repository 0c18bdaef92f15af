/*
 * Connects an AuthorityActivity to its top bar and its recycler list by resource id, searching the
 * window's decor view when no source view is given. unbind clears both fields again. A missing or
 * mismatched view makes construction fail.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AuthorityActivity_ViewBinding implements Unbinder {
  private AuthorityActivity target;

  public AuthorityActivity_ViewBinding(AuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorityActivity_ViewBinding(AuthorityActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerViewWithContextMenu.class);
  }

  @Override
  public void unbind() {
    AuthorityActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
  }
}
