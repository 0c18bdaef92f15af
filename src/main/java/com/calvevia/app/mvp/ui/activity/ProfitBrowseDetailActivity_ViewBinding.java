/*
 * Finds ProfitBrowseDetailActivity's five bound views by id and assigns them to its fields; unbind
 * nulls them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the layout
 * must contain all five views with the declared types.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProfitBrowseDetailActivity_ViewBinding implements Unbinder {
  private ProfitBrowseDetailActivity target;

  @UiThread
  public ProfitBrowseDetailActivity_ViewBinding(ProfitBrowseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitBrowseDetailActivity_ViewBinding(ProfitBrowseDetailActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitBrowseDetailActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here. Each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTopbar = null;
    target.mTvNum = null;
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mRv = null;
  }
}
