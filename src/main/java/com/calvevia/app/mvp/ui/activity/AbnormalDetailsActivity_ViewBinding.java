/*
 * Assigns AbnormalDetailsActivity's five view fields and routes clicks on the remove button to
 * onViewClicked. unbind undoes both.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AbnormalDetailsActivity_ViewBinding implements Unbinder {
  private AbnormalDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from it.
   */
  private View tvCkRemoveView;

  public AbnormalDetailsActivity_ViewBinding(AbnormalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalDetailsActivity_ViewBinding(final AbnormalDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The quoted text names the method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_ck_remove, "method 'onViewClicked'");
    tvCkRemoveView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvNum = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRv = null;

    // Detaching the listener stops the view from holding on to the activity after unbind.
    tvCkRemoveView.setOnClickListener(null);
    tvCkRemoveView = null;
  }
}
