/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on
 * eleven views to onViewClicked. The constructor looks up each required view and assigns it to the
 * matching field. It also keeps each clicked view in its own field so unbind can remove the
 * listener later. unbind then nulls the fragment's fields and detaches every listener, and a
 * second call fails.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

/**
 * The fragment receives this object as an Unbinder and calls unbind in onDestroyView.
 */
public class MIneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MIneFragment target;

  /**
   * Views that carry click listeners; they are kept here so unbind can clear each listener,
   * including the two with no matching fragment field.
   */
  private View viewTvPhone;
  private View viewIvCkSetting;
  private View viewLltSell;
  private View viewLlCk2;
  private View viewLlCk3;
  private View viewLlCk4;
  private View viewLlCk1;
  private View viewLlCkVip;
  private View viewLlCkYqhy;
  private View viewLltPhone;
  private View viewLlCkBle;

  /**
   * Every lookup uses a required-view call that throws when the id is missing from source, with a
   * message naming the field or method that needed it. The whole layout therefore has to contain
   * all these ids, or binding fails in the constructor.
   */
  public MIneFragment_ViewBinding(final MIneFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field target and a click source, so it is found once, cast to its field
    // type and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before it
    // re-enables itself, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ck_phone = Utils.findRequiredViewAsType(source, R.id.tv_ck_phone, "field 'tv_ck_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_setting, "field 'iv_ck_setting' and method 'onViewClicked'");
    target.iv_ck_setting = Utils.castView(view, R.id.iv_ck_setting, "field 'iv_ck_setting'", ImageView.class);
    viewIvCkSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_sell, "field 'llt_sell' and method 'onViewClicked'");
    target.llt_sell = Utils.castView(view, R.id.llt_sell, "field 'llt_sell'", LinearLayout.class);
    viewLltSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck2, "field 'll_ck2' and method 'onViewClicked'");
    target.ll_ck2 = Utils.castView(view, R.id.ll_ck2, "field 'll_ck2'", LinearLayout.class);
    viewLlCk2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck3, "field 'll_ck3' and method 'onViewClicked'");
    target.ll_ck3 = Utils.castView(view, R.id.ll_ck3, "field 'll_ck3'", LinearLayout.class);
    viewLlCk3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck4, "field 'll_ck4' and method 'onViewClicked'");
    target.ll_ck4 = Utils.castView(view, R.id.ll_ck4, "field 'll_ck4'", LinearLayout.class);
    viewLlCk4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck1, "field 'll_ck1' and method 'onViewClicked'");
    target.ll_ck1 = Utils.castView(view, R.id.ll_ck1, "field 'll_ck1'", LinearLayout.class);
    viewLlCk1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_vip, "field 'll_ck_vip' and method 'onViewClicked'");
    target.ll_ck_vip = Utils.castView(view, R.id.ll_ck_vip, "field 'll_ck_vip'", LinearLayout.class);
    viewLlCkVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tv_zhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_yqhy, "field 'll_ck_yqhy' and method 'onViewClicked'");
    target.ll_ck_yqhy = Utils.castView(view, R.id.ll_ck_yqhy, "field 'll_ck_yqhy'", LinearLayout.class);
    viewLlCkYqhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llt_phone and ll_ck_ble have no field in the fragment; they are found only to attach the
    // click handler, and their ids still have to exist in the layout.
    view = Utils.findRequiredView(source, R.id.llt_phone, "method 'onViewClicked'");
    viewLltPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_ble, "method 'onViewClicked'");
    viewLlCkBle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MIneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer points at views of the destroyed layout.
    target.mTvPhone = null;
    target.mTvNum = null;
    target.tv_time = null;
    target.tv_ck_phone = null;
    target.iv_ck_setting = null;
    target.llt_sell = null;
    target.ll_ck2 = null;
    target.ll_ck3 = null;
    target.ll_ck4 = null;
    target.llt_show = null;
    target.ll_ck1 = null;
    target.ll_ck_vip = null;
    target.tv_zhu = null;
    target.ll_ck_yqhy = null;

    // Each listener is removed before the view reference is dropped; the listener closures hold
    // the fragment, so a retained view would otherwise keep it reachable.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvCkSetting.setOnClickListener(null);
    viewIvCkSetting = null;
    viewLltSell.setOnClickListener(null);
    viewLltSell = null;
    viewLlCk2.setOnClickListener(null);
    viewLlCk2 = null;
    viewLlCk3.setOnClickListener(null);
    viewLlCk3 = null;
    viewLlCk4.setOnClickListener(null);
    viewLlCk4 = null;
    viewLlCk1.setOnClickListener(null);
    viewLlCk1 = null;
    viewLlCkVip.setOnClickListener(null);
    viewLlCkVip = null;
    viewLlCkYqhy.setOnClickListener(null);
    viewLlCkYqhy = null;
    viewLltPhone.setOnClickListener(null);
    viewLltPhone = null;
    viewLlCkBle.setOnClickListener(null);
    viewLlCkBle = null;
  }
}
