/*
 * Binds HardwarePayActivity's views and routes clicks on the three payment checkboxes and the buy
 * button to its onViewClicked; unbind undoes both steps. Each click target is also held in its own
 * field, so unbind can still detach listeners after the activity's fields are nulled.
 * DebouncingOnClickListener ignores a further click on any debounced view until the main thread
 * has finished handling the current one, which limits double taps on buy.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HardwarePayActivity_ViewBinding implements Unbinder {
  private HardwarePayActivity target;

  private View ckZsView;

  private View ckAliView;

  private View ckWxView;

  private View buyView;

  public HardwarePayActivity_ViewBinding(HardwarePayActivity target) {
    // The one-argument form searches the whole window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HardwarePayActivity_ViewBinding(final HardwarePayActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'mTvDiamondNum'", TextView.class);
    // The view is looked up once, then cast to CheckBox for the field and kept untyped for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.ck_ck_zs, "field 'mCkCkZs' and method 'onViewClicked'");
    target.mCkCkZs = Utils.castView(view, R.id.ck_ck_zs, "field 'mCkCkZs'", CheckBox.class);
    ckZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_ali, "field 'mCkCkAli' and method 'onViewClicked'");
    target.mCkCkAli = Utils.castView(view, R.id.ck_ck_ali, "field 'mCkCkAli'", CheckBox.class);
    ckAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_ck_wx, "field 'mCkCkWx' and method 'onViewClicked'");
    target.mCkCkWx = Utils.castView(view, R.id.ck_ck_wx, "field 'mCkCkWx'", CheckBox.class);
    ckWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The buy view is bound as a TextView, so tv_ck_buy.setEnabled in the activity acts on this
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_ck_buy, "field 'tv_ck_buy' and method 'onViewClicked'");
    target.tv_ck_buy = Utils.castView(view, R.id.tv_ck_buy, "field 'tv_ck_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HardwarePayActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of releasing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvDiamondNum = null;
    target.mCkCkZs = null;
    target.mCkCkAli = null;
    target.mCkCkWx = null;
    target.tv_ck_buy = null;

    // Removing the listeners stops late clicks from calling onViewClicked on the released
    // activity, whose view fields are now null.
    ckZsView.setOnClickListener(null);
    ckZsView = null;
    ckAliView.setOnClickListener(null);
    ckAliView = null;
    ckWxView.setOnClickListener(null);
    ckWxView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
