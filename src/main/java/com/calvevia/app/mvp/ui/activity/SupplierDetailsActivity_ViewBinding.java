/*
 * Looks up each view SupplierDetailsActivity needs from a source view and assigns it to the
 * matching field. Thirteen views also get a click listener that forwards to the activity, and each
 * of those views is kept here as well. unbind reads those kept views to remove the listeners,
 * after nulling the activity's fields. It works only once, because it clears target and a second
 * call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds SupplierDetailsActivity's @BindView fields and sends the clicks of its @OnClick views to
 * onViewClicked; unbind() undoes both. Written out like the other bindings (ButterKnife's processor
 * is not run).
 */
public class SupplierDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; null marks a binding already
   * cleared.
   */
  private SupplierDetailsActivity target;

  /**
   * Each of these thirteen fields holds a view that got a listener, so unbind can remove it
   * without going back through the activity.
   */
  private View viewIvPhone;

  /**
   * The activity has no field for this view, so this reference is the only one unbind can use.
   */
  private View viewLlGoClientInfo;

  private View viewIvCopy;

  private View viewLlCkZc1;

  private View viewLlCkZc2;

  private View viewLlCkFukuan;

  private View viewLlCkStatistics;

  private View viewLlCkCgIndividual;

  private View viewLlCkCgMultiplayer;

  private View viewLlCkThReturn;

  private View viewLlCkThMultiplayer;

  private View viewLlCkAccounts;

  private View viewLlCkTuikuan;

  public SupplierDetailsActivity_ViewBinding(SupplierDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if the id is missing or the view is not of the asked type. The quoted
   * text only names the field or method in that error.
   */
  public SupplierDetailsActivity_ViewBinding(final SupplierDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value matters only between a lookup and the
    // field saved right after it.
    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'mTvInfo1'", TextView.class);
    target.mTvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'mTvInfo2'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the typed field and also
    // kept here for the listener.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    viewIvPhone = view;
    // DebouncingOnClickListener ignores more clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked once. ButterKnife keeps that flag static, so it also blocks a
    // quick tap on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so onViewClicked has to tell
        // the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");
    target.mIvCopy = Utils.castView(view, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are bound by a typed lookup and get no listener.
    target.mTvCgStatus = Utils.findRequiredViewAsType(source, R.id.tv_cg_status, "field 'mTvCgStatus'", TextView.class);
    target.mTvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'mTvInfo4'", TextView.class);
    // A field named in the layout's own style is still found by its R.id and bound the same way.
    target.llt_stop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'llt_stop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_zc1, "field 'll_ck_zc1' and method 'onViewClicked'");
    target.ll_ck_zc1 = Utils.castView(view, R.id.ll_ck_zc1, "field 'll_ck_zc1'", LinearLayout.class);
    viewLlCkZc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_zc2, "field 'll_ck_zc2' and method 'onViewClicked'");
    target.ll_ck_zc2 = Utils.castView(view, R.id.ll_ck_zc2, "field 'll_ck_zc2'", LinearLayout.class);
    viewLlCkZc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zc_count1 = Utils.findRequiredViewAsType(source, R.id.tv_zc_count1, "field 'tv_zc_count1'", TextView.class);
    target.tv_zc_count2 = Utils.findRequiredViewAsType(source, R.id.tv_zc_count2, "field 'tv_zc_count2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_fukuan, "field 'll_ck_fukuan' and method 'onViewClicked'");
    target.ll_ck_fukuan = Utils.castView(view, R.id.ll_ck_fukuan, "field 'll_ck_fukuan'", LinearLayout.class);
    viewLlCkFukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_cg_individual, "field 'll_ck_cg_individual' and method 'onViewClicked'");
    target.ll_ck_cg_individual = Utils.castView(view, R.id.ll_ck_cg_individual, "field 'll_ck_cg_individual'", LinearLayout.class);
    viewLlCkCgIndividual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_cg_multiplayer, "field 'll_ck_cg_multiplayer' and method 'onViewClicked'");
    target.ll_ck_cg_multiplayer = Utils.castView(view, R.id.ll_ck_cg_multiplayer, "field 'll_ck_cg_multiplayer'", LinearLayout.class);
    viewLlCkCgMultiplayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_th_return, "field 'll_ck_th_return' and method 'onViewClicked'");
    target.ll_ck_th_return = Utils.castView(view, R.id.ll_ck_th_return, "field 'll_ck_th_return'", LinearLayout.class);
    viewLlCkThReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_th_multiplayer, "field 'll_ck_th_multiplayer' and method 'onViewClicked'");
    target.ll_ck_th_multiplayer = Utils.castView(view, R.id.ll_ck_th_multiplayer, "field 'll_ck_th_multiplayer'", LinearLayout.class);
    viewLlCkThMultiplayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_accounts, "field 'll_ck_accounts' and method 'onViewClicked'");
    target.ll_ck_accounts = Utils.castView(view, R.id.ll_ck_accounts, "field 'll_ck_accounts'", LinearLayout.class);
    viewLlCkAccounts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_tuikuan, "field 'll_ck_tuikuan' and method 'onViewClicked'");
    target.ll_ck_tuikuan = Utils.castView(view, R.id.ll_ck_tuikuan, "field 'll_ck_tuikuan'", LinearLayout.class);
    viewLlCkTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast can fail for this one.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.fl_cg_individual = Utils.findRequiredViewAsType(source, R.id.fl_cg_individual, "field 'fl_cg_individual'", FrameLayout.class);
    target.fl_th_return = Utils.findRequiredViewAsType(source, R.id.fl_th_return, "field 'fl_th_return'", FrameLayout.class);
    // The order of lookups does not matter, since each one searches the same source view
    // independently.
    view = Utils.findRequiredView(source, R.id.ll_ck_statistics, "field 'mLlCkStatistics' and method 'onViewClicked'");
    target.mLlCkStatistics = Utils.castView(view, R.id.ll_ck_statistics, "field 'mLlCkStatistics'", LinearLayout.class);
    viewLlCkStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, so the error text names the method and no field.
    view = Utils.findRequiredView(source, R.id.ll_go_client_info, "method 'onViewClicked'");
    viewLlGoClientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierDetailsActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call hits the check above even if a later step
    // throws.
    this.target = null;

    // From here on, any use of these activity fields gets null, so code running after unbind must
    // not touch them.
    target.mTopbar = null;
    target.mTvName = null;
    target.mTvGrade = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvInfo1 = null;
    target.mTvInfo2 = null;
    target.mIvPhone = null;
    target.mIvCopy = null;
    target.mTvCgStatus = null;
    target.mTvInfo4 = null;
    target.llt_stop = null;
    target.ll_ck_zc1 = null;
    target.ll_ck_zc2 = null;
    target.tv_zc_count1 = null;
    target.tv_zc_count2 = null;
    target.ll_ck_fukuan = null;
    target.ll_ck_cg_individual = null;
    target.ll_ck_cg_multiplayer = null;
    target.ll_ck_th_return = null;
    target.ll_ck_th_multiplayer = null;
    target.ll_ck_accounts = null;
    target.ll_ck_tuikuan = null;
    target.v_line = null;
    target.fl_cg_individual = null;
    target.fl_th_return = null;
    target.mLlCkStatistics = null;

    // Each listener refers to target, so removing it stops the view from keeping the activity
    // reachable. The kept reference is then dropped too.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    // This view is reachable only through the reference kept here, since the activity holds no
    // field for it.
    viewLlGoClientInfo.setOnClickListener(null);
    viewLlGoClientInfo = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
    viewLlCkZc1.setOnClickListener(null);
    viewLlCkZc1 = null;
    viewLlCkZc2.setOnClickListener(null);
    viewLlCkZc2 = null;
    viewLlCkFukuan.setOnClickListener(null);
    viewLlCkFukuan = null;
    viewLlCkStatistics.setOnClickListener(null);
    viewLlCkStatistics = null;
    viewLlCkCgIndividual.setOnClickListener(null);
    viewLlCkCgIndividual = null;
    viewLlCkCgMultiplayer.setOnClickListener(null);
    viewLlCkCgMultiplayer = null;
    viewLlCkThReturn.setOnClickListener(null);
    viewLlCkThReturn = null;
    viewLlCkThMultiplayer.setOnClickListener(null);
    viewLlCkThMultiplayer = null;
    viewLlCkAccounts.setOnClickListener(null);
    viewLlCkAccounts = null;
    // Listeners are removed in a different order from binding. Each one is independent, so the
    // order has no effect.
    viewLlCkTuikuan.setOnClickListener(null);
    viewLlCkTuikuan = null;
  }
}
