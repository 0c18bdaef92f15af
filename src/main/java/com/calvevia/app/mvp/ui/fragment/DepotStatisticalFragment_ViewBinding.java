/*
 * Looks up each of the fragment's views by id in the given root, stores them in the fragment's
 * fields and routes clicks on the stock-number header to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listener. Every id must exist in the root, since the
 * required lookups fail otherwise.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class DepotStatisticalFragment_ViewBinding implements Unbinder {
  private DepotStatisticalFragment target;

  /**
   * Kept only so unbind can remove the click listener from the header view.
   */
  private View view7f090218;

  public DepotStatisticalFragment_ViewBinding(final DepotStatisticalFragment target, View source) {
    this.target = target;

    View view;
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "field 'mLlCkStockNum' and method 'onViewClicked'");
    target.mLlCkStockNum = Utils.castView(view, R.id.ll_ck_stock_num, "field 'mLlCkStockNum'", LinearLayout.class);
    view7f090218 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // flip the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepotStatisticalFragment target = this.target;
    // The target is nulled at once, so a second unbind is rejected here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mLlCkStockNum = null;
    target.mTvNum = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;

    // Detaching the listener stops the header view from holding a reference to the fragment after
    // unbinding.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
