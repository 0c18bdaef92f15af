/*
 * Looks up the views of a CategoryLevelActivity layout by id, stores them into the activity's
 * fields, and attaches a click handler to one row; unbind later releases those references. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Each lookup throws if its id is missing or holds a different view type, and
 * the message names the field or method, so the layout must contain all nine ids.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CategoryLevelActivity_ViewBinding implements Unbinder {
  private CategoryLevelActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View llCkStockNum;

  @UiThread
  public CategoryLevelActivity_ViewBinding(CategoryLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryLevelActivity_ViewBinding(final CategoryLevelActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    // The description names the handler method, so a missing view reports which method needed it
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "method 'onViewClicked'");
    llCkStockNum = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryLevelActivity target = this.target;
    // A binding can be released once only: target is cleared below, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvText = null;
    target.mTvNum = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;

    llCkStockNum.setOnClickListener(null);
    llCkStockNum = null;
  }
}
