/*
 * Connects a PurchaseListActivity to the views in its layout and later releases them, implementing
 * the ButterKnife Unbinder contract. The constructor finds each required view by id, assigns it to
 * a field on the activity, and attaches debounced click listeners to four views. All four
 * listeners call the activity's single onViewClicked method. unbind reverses this work and may be
 * called only once per instance.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

import android.view.View;
import android.widget.CheckBox;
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

public class PurchaseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private PurchaseListActivity target;

  /**
   * Each of the four view fields holds one clickable view, so unbind can detach its listener even
   * when the activity has no field for that view.
   */
  private View view7f090218;

  private View view7f090210;

  private View view7f090466;

  private View view7f09025d;

  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseListActivity_ViewBinding(final PurchaseListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'mIvUp2'", ImageView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'mIvDown2'", ImageView.class);
    target.mCk1 = Utils.findRequiredViewAsType(source, R.id.ck1, "field 'mCk1'", CheckBox.class);
    target.mCk2 = Utils.findRequiredViewAsType(source, R.id.ck2, "field 'mCk2'", CheckBox.class);
    target.mTvSales1 = Utils.findRequiredViewAsType(source, R.id.tv_sales1, "field 'mTvSales1'", TextView.class);
    target.mTvSales2 = Utils.findRequiredViewAsType(source, R.id.tv_sales2, "field 'mTvSales2'", TextView.class);
    target.mTvSales3 = Utils.findRequiredViewAsType(source, R.id.tv_sales3, "field 'mTvSales3'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // The lookup returns a plain View so the listener can be attached to it, and the cast result
    // fills the typed field.
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "field 'll_ck_stock_num' and method 'onViewClicked'");
    target.ll_ck_stock_num = Utils.castView(view, R.id.ll_ck_stock_num, "field 'll_ck_stock_num'", LinearLayout.class);
    view7f090218 = view;
    // The debouncing listener suppresses rapid repeat clicks. The activity must tell the four
    // sources apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "field 'll_ck_quota_num' and method 'onViewClicked'");
    target.ll_ck_quota_num = Utils.castView(view, R.id.ll_ck_quota_num, "field 'll_ck_quota_num'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // No activity field receives this view or the ll_time view below, so these stored references
    // are the only handles unbind has for them.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseListActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after the binding is released.
    target.mTopbar = null;
    target.mEtNum = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mTvName2 = null;
    target.mIvUp2 = null;
    target.mIvDown2 = null;
    target.mCk1 = null;
    target.mCk2 = null;
    target.mTvSales1 = null;
    target.mTvSales2 = null;
    target.mTvSales3 = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.ll_ck_stock_num = null;
    target.ll_ck_quota_num = null;
    target.mSwiperefresh = null;

    // Each anonymous listener captures target, so removing it breaks the path from a view back to
    // the activity.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
  }
}
