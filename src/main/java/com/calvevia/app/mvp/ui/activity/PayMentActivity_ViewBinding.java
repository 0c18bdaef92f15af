/*
 * Connects PayMentActivity's view fields and click handling to the views under a source view, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Views that take clicks are also kept in private
 * fields, so unbind can detach their listeners later. Every listener forwards to the one method
 * target.onViewClicked, which has to tell the views apart by id. A binding can be unbound only
 * once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayMentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PayMentActivity target;

  /**
   * This field and the other view fields below hold the views that got click listeners. They are
   * kept only so unbind can remove those listeners, and each is null after unbind.
   */
  private View view7f0901b4;

  private View view7f090420;

  private View view7f090535;

  private View view7f090512;

  private View view7f09023c;

  private View view7f09023d;

  private View view7f09023e;

  private View view7f09023f;

  private View view7f090240;

  /**
   * Binds against the activity window's decor view, so every id must already be in the activity's
   * own content hierarchy when this runs.
   */
  public PayMentActivity_ViewBinding(PayMentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView lookup throws if its id is not found under source; the quoted text names
   * the field or method for that error message.
   */
  public PayMentActivity_ViewBinding(final PayMentActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mtv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mtv_total_price'", TextView.class);
    target.mtv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mtv_price1'", TextView.class);
    target.mtv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mtv_price2'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEtWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'mEtWx'", EditText.class);
    target.mEtAl = Utils.findRequiredViewAsType(source, R.id.et_al, "field 'mEtAl'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'mEtCash'", EditText.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    // tv_time is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and also stored for listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f090535 = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mEtChange = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'mEtChange'", EditText.class);
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    // From here on the views are click targets only. The activity gets no field for them, just the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_pay, "method 'onViewClicked'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five ll_item rows all route to the same handler, so onViewClicked must branch on their
    // ids to treat them differently.
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onViewClicked'");
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item2, "method 'onViewClicked'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item3, "method 'onViewClicked'");
    view7f09023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item4, "method 'onViewClicked'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item5, "method 'onViewClicked'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    PayMentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to the views; any later use of them
    // in the activity will see null.
    target.mTopbar = null;
    target.mtv_total_price = null;
    target.mtv_price1 = null;
    target.mtv_price2 = null;
    target.mRv = null;
    target.mEtWx = null;
    target.mEtAl = null;
    target.mEtBank = null;
    target.mEtCash = null;
    target.mEtOther = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.mEtChange = null;
    target.llt_show = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
