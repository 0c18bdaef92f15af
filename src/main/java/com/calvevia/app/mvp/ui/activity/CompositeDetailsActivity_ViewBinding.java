/*
 * Binds the views of a CompositeDetailsActivity to its fields using ButterKnife's Utils lookups,
 * starting from a root view. Five clickable views get debouncing listeners that all forward to the
 * activity's single onViewClicked. References to those five views are kept in this object so
 * unbind can detach their listeners later. Call order is fixed: the constructor fills every field,
 * and unbind may run once afterwards to clear them.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CompositeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it; its being null is what marks the bindings as already
   * cleared.
   */
  private CompositeDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297082;

  private View view2131296361;

  private View view2131297254;

  private View view2131297253;

  private View view2131297350;

  public CompositeDetailsActivity_ViewBinding(CompositeDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompositeDetailsActivity_ViewBinding(final CompositeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    // Clickable views are found untyped first so the same reference can be cast into the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "field 'mLlCkStockNum' and method 'onViewClicked'");
    target.mLlCkStockNum = Utils.castView(view, R.id.ll_ck_stock_num, "field 'mLlCkStockNum'", LinearLayout.class);
    view2131297082 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'mIvUp2'", ImageView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'mIvDown2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "field 'mLlCkQuotaNum' and method 'onViewClicked'");
    target.mLlCkQuotaNum = Utils.castView(view, R.id.ll_ck_quota_num, "field 'mLlCkQuotaNum'", LinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tv_time1' and method 'onViewClicked'");
    target.tv_time1 = Utils.castView(view, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tv_time2' and method 'onViewClicked'");
    target.tv_time2 = Utils.castView(view, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field on the activity; the stored reference below is the only handle unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompositeDetailsActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.mTopbar = null;
    target.mEtNum = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mLlCkStockNum = null;
    target.mTvName2 = null;
    target.mIvUp2 = null;
    target.mIvDown2 = null;
    target.mLlCkQuotaNum = null;
    target.mRlNoData = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.tv_num = null;
    target.tv_time1 = null;
    target.tv_time2 = null;

    // Removing listeners stops these views from keeping the anonymous listeners, which hold the
    // activity, alive.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
  }
}
