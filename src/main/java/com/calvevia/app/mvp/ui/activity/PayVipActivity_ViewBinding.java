/*
 * Connects PayVipActivity's view fields and its click handler to the views in the layout, and
 * undoes that link on request. The constructor looks each id up under a source view and fills the
 * matching field. For the two payment rows and the save button, it also keeps the view and
 * attaches a debouncing listener that forwards to onViewClicked. unbind clears the fields and
 * removes those listeners, and may run only once per instance.
 */
package com.calvevia.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  private View llCbAccount1View;

  private View llCbAccount2View;

  private View tvSaveView;

  @UiThread
  public PayVipActivity_ViewBinding(PayVipActivity target) {
    // With no source given, lookups search the whole window from its decor view, so the activity's
    // layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    // The description string names the field and method in the error raised when this required
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_cb_account1, "field 'll_cb_account1' and method 'onViewClicked'");
    target.ll_cb_account1 = Utils.castView(view, R.id.ll_cb_account1, "field 'll_cb_account1'", LinearLayout.class);
    llCbAccount1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_account1 = Utils.findRequiredViewAsType(source, R.id.cb_account1, "field 'cb_account1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cb_account2, "field 'll_cb_account2' and method 'onViewClicked'");
    target.ll_cb_account2 = Utils.castView(view, R.id.ll_cb_account2, "field 'll_cb_account2'", LinearLayout.class);
    llCbAccount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_account2 = Utils.findRequiredViewAsType(source, R.id.cb_account2, "field 'cb_account2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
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
    PayVipActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv1 = null;
    target.ll_cb_account1 = null;
    target.cb_account1 = null;
    target.ll_cb_account2 = null;
    target.cb_account2 = null;
    target.tv_save = null;

    // The listeners hold target, so they are removed here; the kept view references exist only for
    // this step.
    llCbAccount1View.setOnClickListener(null);
    llCbAccount1View = null;
    llCbAccount2View.setOnClickListener(null);
    llCbAccount2View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
