/*
 * Binds a ClientOrderFragment's view fields to views found in a source layout and sends clicks on
 * four of those views to the fragment's onViewClicked. The constructor looks up every required
 * view and assigns it to the target. The four clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind clears the target's fields and
 * listeners, and it may run only once: a second call throws IllegalStateException because target
 * has already been set to null.
 */
package com.calvevia.app.mvp.ui.fragment;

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

public class ClientOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, and that null is what detects a
   * repeated unbind.
   */
  private ClientOrderFragment target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener. None of them is
   * read anywhere else.
   */
  private View view7f090053;

  private View view7f090097;

  private View view7f090282;

  private View view7f090248;

  public ClientOrderFragment_ViewBinding(final ClientOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is of the
    // wrong type. The quoted description names the field in that failure message.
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
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // These two views are both a typed field and a click source, so each is looked up once
    // untyped, cast for the field, and then reused as the listener host.
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "field 'll_ck_stock_num' and method 'onViewClicked'");
    target.ll_ck_stock_num = Utils.castView(view, R.id.ll_ck_stock_num, "field 'll_ck_stock_num'", LinearLayout.class);
    view7f090097 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "field 'll_ck_quota_num' and method 'onViewClicked'");
    target.ll_ck_quota_num = Utils.castView(view, R.id.ll_ck_quota_num, "field 'll_ck_quota_num'", LinearLayout.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_search and ll_time have no field in the fragment; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientOrderFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops the fragment from holding views after its view
    // hierarchy is gone.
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
    target.mSwiperefresh = null;
    target.ll_ck_stock_num = null;
    target.ll_ck_quota_num = null;

    // Removing each listener drops the reference from the view to the anonymous listener, which
    // holds the target. Each field is then nulled.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
