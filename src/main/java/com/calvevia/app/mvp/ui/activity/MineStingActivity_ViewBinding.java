/*
 * Wires MineStingActivity's layout. Eight views are only stored in fields, five are stored and
 * also forward clicks, and seven only forward clicks. All twelve click listeners call the same
 * onViewClicked with the clicked view, so the activity tells them apart by id. Each clickable view
 * is kept in a private field so unbind can detach its listener. unbind then clears the activity's
 * fields and may run only once per binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds the settings views into MineStingActivity's fields and sends clicks on its rows to
 * onViewClicked. unbind reverses this.
 */
public class MineStingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private MineStingActivity target;

  /**
   * These twelve fields hold every click-wired view so unbind can remove its listener. This
   * includes the seven views that no activity field receives.
   */
  private View viewLlCk1;

  private View viewLlCk2;

  private View viewLlCk3;

  private View viewLlCk4;

  private View viewLlCk5;

  private View viewLlCk6;

  private View viewLlCkAvatar;

  private View viewLlCkNickname;

  private View viewLlCkNickphone;

  private View viewLlCkLogistics;

  private View viewLlCkVip;

  private View viewLlCkHardware;

  public MineStingActivity_ViewBinding(MineStingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineStingActivity_ViewBinding(final MineStingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", QMUITopBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Looked up once as a plain View and then cast for the field, so the same object gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_ck1, "field 'mLlCk1' and method 'onViewClicked'");
    target.mLlCk1 = Utils.castView(view, R.id.ll_ck1, "field 'mLlCk1'", LinearLayout.class);
    viewLlCk1 = view;
    // Drops clicks on any debounced view until the main thread has run once after the last
    // accepted click, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck2, "field 'mLlCk2' and method 'onViewClicked'");
    target.mLlCk2 = Utils.castView(view, R.id.ll_ck2, "field 'mLlCk2'", LinearLayout.class);
    viewLlCk2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These six views take no clicks, so unbind only has to null them.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.llt_vip = Utils.findRequiredViewAsType(source, R.id.llt_vip, "field 'llt_vip'", LinearLayout.class);
    target.tv_zs_num = Utils.findRequiredViewAsType(source, R.id.tv_zs_num, "field 'tv_zs_num'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nickphone = Utils.findRequiredViewAsType(source, R.id.tv_nickphone, "field 'tv_nickphone'", TextView.class);
    target.tv_zhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tv_zhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_nickname, "field 'll_ck_nickname' and method 'onViewClicked'");
    target.ll_ck_nickname = Utils.castView(view, R.id.ll_ck_nickname, "field 'll_ck_nickname'", LinearLayout.class);
    viewLlCkNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_nickphone, "field 'll_ck_nickphone' and method 'onViewClicked'");
    target.ll_ck_nickphone = Utils.castView(view, R.id.ll_ck_nickphone, "field 'll_ck_nickphone'", LinearLayout.class);
    viewLlCkNickphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_logistics, "field 'll_ck_logistics' and method 'onViewClicked'");
    target.ll_ck_logistics = Utils.castView(view, R.id.ll_ck_logistics, "field 'll_ck_logistics'", LinearLayout.class);
    viewLlCkLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound only for clicks, and the description names only the method
    // because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_ck3, "method 'onViewClicked'");
    viewLlCk3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck4, "method 'onViewClicked'");
    viewLlCk4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck5, "method 'onViewClicked'");
    viewLlCk5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck6, "method 'onViewClicked'");
    viewLlCk6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_avatar, "method 'onViewClicked'");
    viewLlCkAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_vip, "method 'onViewClicked'");
    viewLlCkVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_hardware, "method 'onViewClicked'");
    viewLlCkHardware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineStingActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding set, so the activity keeps no views after unbind.
    target.mToolbar = null;
    target.mTvPhone = null;
    target.mLlCk1 = null;
    target.mLlCk2 = null;
    target.iv_img = null;
    target.llt_vip = null;
    target.tv_zs_num = null;
    target.tv_nickname = null;
    target.tv_nickphone = null;
    target.tv_zhu = null;
    target.ll_ck_nickname = null;
    target.ll_ck_nickphone = null;
    target.ll_ck_logistics = null;

    // Listeners are detached through the saved views because the seven click-only views are
    // reachable nowhere else.
    viewLlCk1.setOnClickListener(null);
    viewLlCk1 = null;
    viewLlCk2.setOnClickListener(null);
    viewLlCk2 = null;
    viewLlCk3.setOnClickListener(null);
    viewLlCk3 = null;
    viewLlCk4.setOnClickListener(null);
    viewLlCk4 = null;
    viewLlCk5.setOnClickListener(null);
    viewLlCk5 = null;
    viewLlCk6.setOnClickListener(null);
    viewLlCk6 = null;
    viewLlCkAvatar.setOnClickListener(null);
    viewLlCkAvatar = null;
    viewLlCkNickname.setOnClickListener(null);
    viewLlCkNickname = null;
    viewLlCkNickphone.setOnClickListener(null);
    viewLlCkNickphone = null;
    viewLlCkLogistics.setOnClickListener(null);
    viewLlCkLogistics = null;
    viewLlCkVip.setOnClickListener(null);
    viewLlCkVip = null;
    viewLlCkHardware.setOnClickListener(null);
    viewLlCkHardware = null;
  }
}
