/*
 * Finds the views of the VIP renewal screen inside the given root, stores them in the activity's
 * fields, and sends taps on nine of them to the activity's single onViewClicked handler. All
 * lookups run in the constructor in sequence, and the first absent or mistyped id throws. unbind
 * clears the activity's fields and then the nine listeners, and it may run only once. Several
 * fields are bound to ids whose names differ from the field names, so the layout id, not the field
 * name, tells which view a field holds.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class RenewVip2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to refuse a second call.
   */
  private RenewVip2Activity target;

  /**
   * These nine View fields keep each clickable view for unbind. iv_close, tv_ck_show1, tv_ck_show2
   * and tv_ck_pay_info are reachable only through these fields, since the activity has no field
   * for them.
   */
  private View ivCloseView;

  private View tvCkShow1View;

  private View tvCkShow2View;

  private View lltCkPayView;

  private View lltCkServiceView;

  private View ckCkAliView;

  private View ckCkWxView;

  private View ckCkZsView;

  private View tvCkPayInfoView;

  /**
   * Searches the window's decor view, which contains the activity's views only once its content
   * view has been set.
   */
  public RenewVip2Activity_ViewBinding(RenewVip2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewVip2Activity_ViewBinding(final RenewVip2Activity target, View source) {
    this.target = target;

    View view;
    // mIvImg2 is bound to iv_img. The field names in this block do not follow their ids.
    target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg2'", ImageView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime1'", TextView.class);
    // mTvTime2 holds tv_time3 and the next line gives mTvTime3 tv_time2. Each field's view is
    // therefore the one named by its id, not by its number.
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'mTvTime2'", TextView.class);
    target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime3'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle1'", TextView.class);
    target.tv_diamond_num = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tv_diamond_num'", TextView.class);
    // mTvTitle2 holds tv_title3, and mTvYjBuy1 and mTvYjBuy2 below hold tv_left and tv_title_left.
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle2'", TextView.class);
    target.mTvYjBuy1 = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvYjBuy1'", TextView.class);
    target.mTvYjBuy2 = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvYjBuy2'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLltBuy = Utils.findRequiredViewAsType(source, R.id.llt_backcolor, "field 'mLltBuy'", LinearLayout.class);
    // The service row is found untyped, so the same instance is cast into llt_ck_service and also
    // given the listener. The cast throws if the id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llt_ck_service, "field 'llt_ck_service' and method 'onViewClicked'");
    target.llt_ck_service = Utils.castView(view, R.id.llt_ck_service, "field 'llt_ck_service'", LinearLayout.class);
    lltCkServiceView = view;
    // The debouncing listener ignores more taps until the current one has been dispatched, so a
    // double tap calls onViewClicked once. Every listener in this class targets that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLltAddBuy = Utils.findRequiredViewAsType(source, R.id.llt_backcolor_0, "field 'mLltAddBuy'", LinearLayout.class);
    target.mTvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_zs_first_price, "field 'mTvFirstPrice'", TextView.class);
    // mTvPrice holds tv_ck_pay, while the clickable pay container is llt_ck_pay, bound further
    // down.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_ck_pay, "field 'mTvPrice'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mIvShow1 = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow1'", ImageView.class);
    target.mIvShow2 = Utils.findRequiredViewAsType(source, R.id.iv_show2, "field 'mIvShow2'", ImageView.class);
    // A CheckBox toggles its checked state before calling its click listener, so onViewClicked
    // sees the new state of ck_ck_ali, ck_ck_wx or ck_ck_zs.
    view = Utils.findRequiredView(source, R.id.ck_ck_ali, "field 'mCkCkAli' and method 'onViewClicked'");
    target.mCkCkAli = Utils.castView(view, R.id.ck_ck_ali, "field 'mCkCkAli'", CheckBox.class);
    ckCkAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_wx, "field 'mCkCkWx' and method 'onViewClicked'");
    target.mCkCkWx = Utils.castView(view, R.id.ck_ck_wx, "field 'mCkCkWx'", CheckBox.class);
    ckCkWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_zs, "field 'mCkCkZs' and method 'onViewClicked'");
    target.mCkCkZs = Utils.castView(view, R.id.ck_ck_zs, "field 'mCkCkZs'", CheckBox.class);
    ckCkZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_ck_pay, "field 'mLltCkPay' and method 'onViewClicked'");
    target.mLltCkPay = Utils.castView(view, R.id.llt_ck_pay, "field 'mLltCkPay'", LinearLayout.class);
    lltCkPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCkTy is bound but gets no listener here, so a tap on ck_ty only toggles it and reaches no
    // handler in this class.
    target.mCkTy = Utils.findRequiredViewAsType(source, R.id.ck_ty, "field 'mCkTy'", CheckBox.class);
    // The remaining four click targets are found without a cast and kept only in this class's
    // fields.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_show1, "method 'onViewClicked'");
    tvCkShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_show2, "method 'onViewClicked'");
    tvCkShow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_pay_info, "method 'onViewClicked'");
    tvCkPayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }


  @Override
  public void unbind() {
    RenewVip2Activity target = this.target;
    // unbind nulls target just below, so calling it again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. After this point the activity's bound views
    // read as null.
    target.mIvImg2 = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mTvTitle1 = null;
    target.tv_diamond_num = null;
    target.mTvTitle2 = null;
    target.mTvYjBuy1 = null;
    target.mTvYjBuy2 = null;
    target.mTvContent = null;
    target.mLltBuy = null;
    target.llt_ck_service = null;
    target.mLltAddBuy = null;
    target.mTvFirstPrice = null;
    target.mTvPrice = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mIvShow1 = null;
    target.mIvShow2 = null;
    target.mCkCkAli = null;
    target.mCkCkWx = null;
    target.mCkCkZs = null;
    target.mLltCkPay = null;
    target.mCkTy = null;

    // Clearing each listener drops the anonymous class's hold on the activity, so the views no
    // longer keep it reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCkShow1View.setOnClickListener(null);
    tvCkShow1View = null;
    tvCkShow2View.setOnClickListener(null);
    tvCkShow2View = null;
    lltCkPayView.setOnClickListener(null);
    lltCkPayView = null;
    lltCkServiceView.setOnClickListener(null);
    lltCkServiceView = null;
    ckCkAliView.setOnClickListener(null);
    ckCkAliView = null;
    ckCkWxView.setOnClickListener(null);
    ckCkWxView = null;
    ckCkZsView.setOnClickListener(null);
    ckCkZsView = null;
    tvCkPayInfoView.setOnClickListener(null);
    tvCkPayInfoView = null;
  }
}
