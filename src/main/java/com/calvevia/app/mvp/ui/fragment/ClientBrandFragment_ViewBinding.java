/*
 * Connects a ClientBrandFragment to its inflated layout: the constructor looks up thirteen views
 * by id into the fragment's fields and gives four views a click listener that forwards to
 * onViewClicked. unbind reverses both steps, clearing the fields and removing the listeners, which
 * is what the fragment's onDestroyView reaches through its Unbinder.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class ClientBrandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private ClientBrandFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090466;

  private View view7f09025d;

  private View view7f090218;

  private View view7f090210;

  @UiThread
  public ClientBrandFragment_ViewBinding(final ClientBrandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type, so the layout must contain every one of these
    // ids.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'mIvUp1'", ImageView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'mIvDown1'", ImageView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'mIvUp2'", ImageView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'mIvDown2'", ImageView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    view7f090466 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two date
    // dialogs or flip a sort header twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "method 'onViewClicked'");
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_quota_num, "method 'onViewClicked'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientBrandFragment target = this.target;
    // target is cleared right after the check, so any later call fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvName1 = null;
    target.mIvUp1 = null;
    target.mIvDown1 = null;
    target.mTvName2 = null;
    target.mIvUp2 = null;
    target.mIvDown2 = null;
    target.mTvSales = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;

    // Removing the listeners drops the fragment reference each one holds through the captured
    // target.
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
