/*
 * Binds RenewVip1Activity's title, second title and list view to its fields and routes clicks on
 * tv_title1 and iv_close to onViewClicked, and unbind reverses this. iv_close gets a listener but
 * no field, so only its view reference is kept, for unbind. Every lookup is required and fails if
 * the ID is missing from the searched tree.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class RenewVip1Activity_ViewBinding implements Unbinder {
  private RenewVip1Activity target;

  private View tvTitle1View;

  private View ivCloseView;

  public RenewVip1Activity_ViewBinding(RenewVip1Activity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RenewVip1Activity_ViewBinding(final RenewVip1Activity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1' and method 'onViewClicked'");
    target.mTvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    tvTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenewVip1Activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitle1 = null;
    target.mRv = null;

    // Detaching both listeners drops the views' hold on the activity through the anonymous
    // listeners.
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
