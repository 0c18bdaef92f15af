/*
 * Wires ClientDetailsActivity's view fields and click handling to a view hierarchy, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and stores it on the
 * activity's fields. For each clickable view it attaches a debouncing listener that forwards the
 * click to the single target.onViewClicked method. Views that get a listener are also kept in the
 * private view fields, so that unbind can detach those listeners later. The binding must be
 * created once the activity's layout is in place, and unbind may be called at most once because a
 * second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
  private ClientDetailsActivity target;

  /**
   * Each private view field holds one view that received a click listener, whether or not the
   * activity also keeps that view as a field. Unbind uses these fields to remove the listeners, so
   * every one of them must be set by the constructor before unbind runs.
   */
  private View view7f080545;

  private View view7f08052f;

  private View view7f080540;

  private View view7f080550;

  private View view7f08053e;

  private View view7f080551;

  private View view7f080547;

  private View view7f080543;

  private View view7f080548;

  private View view7f08052a;

  private View view7f08053f;

  private View view7f080546;

  private View view7f080530;

  /**
   * Binds against the activity's decor view, so the lookups below search the whole window; this
   * only finds the views once the content view has been set.
   */
  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the requested
   * class, the ButterKnife helper throws instead of leaving the field null. The quoted description
   * in each call names the field or method in that error.
   */
  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'mTvInfo1'", TextView.class);
    target.mTvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'mTvInfo2'", TextView.class);
    target.mTvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'mTvInfo4'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.fl_xs_individual = Utils.findRequiredViewAsType(source, R.id.fl_xs_individual, "field 'fl_xs_individual'", FrameLayout.class);
    // For views that are both a field and a click target, the view is found once as a plain View
    // and cast for the field. The uncast reference is then kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_ck_xs_multiplayer, "field 'll_ck_xs_multiplayer' and method 'onViewClicked'");
    target.ll_ck_xs_multiplayer = Utils.castView(view, R.id.ll_ck_xs_multiplayer, "field 'll_ck_xs_multiplayer'", LinearLayout.class);
    view7f080545 = view;
    // The debouncing listener drops further clicks until a posted re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked only once. All thirteen listeners call
    // the same method, so it must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_th_return = Utils.findRequiredViewAsType(source, R.id.fl_th_return, "field 'fl_th_return'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_th_multiplayer, "field 'll_ck_th_multiplayer' and method 'onViewClicked'");
    target.ll_ck_th_multiplayer = Utils.castView(view, R.id.ll_ck_th_multiplayer, "field 'll_ck_th_multiplayer'", LinearLayout.class);
    view7f08052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_accounts, "field 'll_ck_accounts' and method 'onViewClicked'");
    target.ll_ck_accounts = Utils.castView(view, R.id.ll_ck_accounts, "field 'll_ck_accounts'", LinearLayout.class);
    view7f080540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_shoukuan, "field 'll_ck_shoukuan' and method 'onViewClicked'");
    target.ll_ck_shoukuan = Utils.castView(view, R.id.ll_ck_shoukuan, "field 'll_ck_shoukuan'", LinearLayout.class);
    view7f080550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_tuikuan, "field 'll_ck_tuikuan' and method 'onViewClicked'");
    target.ll_ck_tuikuan = Utils.castView(view, R.id.ll_ck_tuikuan, "field 'll_ck_tuikuan'", LinearLayout.class);
    view7f08053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_zc1, "field 'll_ck_zc1' and method 'onViewClicked'");
    target.ll_ck_zc1 = Utils.castView(view, R.id.ll_ck_zc1, "field 'll_ck_zc1'", LinearLayout.class);
    view7f080551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zc_count1 = Utils.findRequiredViewAsType(source, R.id.tv_zc_count1, "field 'tv_zc_count1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_zc2, "field 'll_ck_zc2' and method 'onViewClicked'");
    target.ll_ck_zc2 = Utils.castView(view, R.id.ll_ck_zc2, "field 'll_ck_zc2'", LinearLayout.class);
    view7f080547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zc_count2 = Utils.findRequiredViewAsType(source, R.id.tv_zc_count2, "field 'tv_zc_count2'", TextView.class);
    target.llt_stop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'llt_stop'", LinearLayout.class);
    // Click-only views such as this one are not stored on the activity. The private field is the
    // only reference kept, which is why the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    view7f080543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    view7f080548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_client_info, "method 'onViewClicked'");
    view7f08052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_xs_individual, "method 'onViewClicked'");
    view7f08053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_statistics, "method 'onViewClicked'");
    view7f080546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_th_return, "method 'onViewClicked'");
    view7f080530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every activity field this binding set and removes all thirteen listeners it added.
   */
  @Override
  public void unbind() {
    ClientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail at the null check above, rather
    // than touching the views twice.
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mTvGrade = null;
    target.mTvPhone = null;
    target.mTvInfo1 = null;
    target.mTvInfo2 = null;
    target.mTvInfo4 = null;
    target.v_line = null;
    target.fl_xs_individual = null;
    target.ll_ck_xs_multiplayer = null;
    target.fl_th_return = null;
    target.ll_ck_th_multiplayer = null;
    target.ll_ck_accounts = null;
    target.ll_ck_shoukuan = null;
    target.ll_ck_tuikuan = null;
    target.ll_ck_zc1 = null;
    target.tv_zc_count1 = null;
    target.ll_ck_zc2 = null;
    target.tv_zc_count2 = null;
    target.llt_stop = null;

    // Removing the listeners drops the anonymous instances that capture target, so views still
    // alive after unbind no longer reach the activity.
    view7f080545.setOnClickListener(null);
    view7f080545 = null;
    view7f08052f.setOnClickListener(null);
    view7f08052f = null;
    view7f080540.setOnClickListener(null);
    view7f080540 = null;
    view7f080550.setOnClickListener(null);
    view7f080550 = null;
    view7f08053e.setOnClickListener(null);
    view7f08053e = null;
    view7f080551.setOnClickListener(null);
    view7f080551 = null;
    view7f080547.setOnClickListener(null);
    view7f080547 = null;
    view7f080543.setOnClickListener(null);
    view7f080543 = null;
    view7f080548.setOnClickListener(null);
    view7f080548 = null;
    view7f08052a.setOnClickListener(null);
    view7f08052a = null;
    view7f08053f.setOnClickListener(null);
    view7f08053f = null;
    view7f080546.setOnClickListener(null);
    view7f080546 = null;
    view7f080530.setOnClickListener(null);
    view7f080530 = null;
  }
}
