/*
 * Binds ProfitLossActivity's four views and routes tv_ck clicks to onViewClicked; unbind undoes
 * both. Views are found in the decor view unless a source view is given, and a missing id throws
 * during construction. The clicked view is kept in a field so that unbind can detach its listener.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProfitLossActivity_ViewBinding implements Unbinder {
  private ProfitLossActivity target;

  private View view7f090419;

  @UiThread
  public ProfitLossActivity_ViewBinding(ProfitLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitLossActivity_ViewBinding(final ProfitLossActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ck_name, "field 'mTvCkName'", TextView.class);
    target.mTvCkType = Utils.findRequiredViewAsType(source, R.id.tv_ck_type, "field 'mTvCkType'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "method 'onViewClicked'");
    view7f090419 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the previous click has
    // been handled. A quick double tap therefore sends one handleProfitAndLoss request, not two.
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
    ProfitLossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTopbar = null;
    target.mTvCkName = null;
    target.mTvCkType = null;
    target.mRv1 = null;

    // Removing the listener stops later taps on tv_ck from reaching the activity after its fields
    // are cleared.
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
  }
}
