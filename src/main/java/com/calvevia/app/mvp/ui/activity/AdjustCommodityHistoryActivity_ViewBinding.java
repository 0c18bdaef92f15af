/*
 * Connects an AdjustCommodityHistoryActivity to its views. The constructor finds the top bar, name
 * text, list, count text and price text by resource id in a source view and stores them in the
 * activity's fields, and unbind clears those fields again. The one-argument constructor searches
 * the window's decor view, so the layout must already be set. A missing or wrongly typed view
 * makes construction fail.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AdjustCommodityHistoryActivity_ViewBinding implements Unbinder {
  private AdjustCommodityHistoryActivity target;

  public AdjustCommodityHistoryActivity_ViewBinding(AdjustCommodityHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdjustCommodityHistoryActivity_ViewBinding(AdjustCommodityHistoryActivity target,
      View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdjustCommodityHistoryActivity target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mRv1 = null;
    target.mTvNum1 = null;
    target.mTvPrice = null;
  }
}
