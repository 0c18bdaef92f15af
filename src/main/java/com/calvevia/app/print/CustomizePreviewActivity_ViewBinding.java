/*
 * Looks up the activity's top bar, name and phone text views, message view and list by id in a
 * root view and assigns them to its fields; unbind sets those fields back to null and releases the
 * activity.
 */
package com.calvevia.app.print;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CustomizePreviewActivity_ViewBinding implements Unbinder {
  private CustomizePreviewActivity target;

  public CustomizePreviewActivity_ViewBinding(CustomizePreviewActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomizePreviewActivity_ViewBinding(CustomizePreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has that id or it is not of the given type; the quoted text
    // names the field in that error.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomizePreviewActivity target = this.target;
    // Unbinding works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.tv_msg = null;
    target.mRv = null;
  }
}
