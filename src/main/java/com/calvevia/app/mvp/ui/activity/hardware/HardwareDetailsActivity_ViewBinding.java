/*
 * Connects HardwareDetailsActivity's fields to its layout views and later lets go of them. The
 * one-argument constructor searches from the activity window's decor view. The two-argument one
 * finds each field's view by id, checks its type, and gives iv_copy a debounced listener that
 * calls onViewClicked. unbind nulls every field and removes that listener, and a second call
 * throws.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HardwareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound. unbind sets it to null and uses that to detect a repeated call.
   */
  private HardwareDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the iv_copy view.
   */
  private View view7f0901a7;

  @UiThread
  public HardwareDetailsActivity_ViewBinding(HardwareDetailsActivity target) {
    // Uses the whole window as the search root, so views are found only if the content view is
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareDetailsActivity_ViewBinding(final HardwareDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is absent or the view has
    // another type. A layout that drops any of these ids therefore fails at bind time.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'mTvLogisticsName'", TextView.class);
    target.mTvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'mTvLogisticsNumber'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tv_ck_confirm = Utils.findRequiredViewAsType(source, R.id.tv_ck_confirm, "field 'tv_ck_confirm'", TextView.class);
    target.mTvStatusReturn = Utils.findRequiredViewAsType(source, R.id.tv_status_return, "field 'mTvStatusReturn'", TextView.class);
    target.tv_ck_return = Utils.findRequiredViewAsType(source, R.id.tv_ck_return, "field 'tv_ck_return'", TextView.class);
    target.llt_tk_show = Utils.findRequiredViewAsType(source, R.id.llt_tk_show, "field 'llt_tk_show'", LinearLayout.class);
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    target.iv_img_tk = Utils.findRequiredViewAsType(source, R.id.iv_img_tk, "field 'iv_img_tk'", ImageView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    view7f0901a7 = view;
    // Ignores further clicks until the main thread has handled the first, so rapid taps copy the
    // number only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareDetailsActivity target = this.target;
    // target is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mIvImg = null;
    target.mTvNumber = null;
    target.mTvGoodsName = null;
    target.tv_goods_price = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvStatus = null;
    target.mTvLogisticsName = null;
    target.mTvLogisticsNumber = null;
    target.mTvTime = null;
    target.mRv = null;
    target.tv_ck_confirm = null;
    target.mTvStatusReturn = null;
    target.tv_ck_return = null;
    target.llt_tk_show = null;
    target.llt_show = null;
    target.iv_img_tk = null;
    target.mSwiperefresh = null;

    // Removing the listener means the iv_copy view no longer refers to the activity.
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
