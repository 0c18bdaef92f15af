/*
 * Binds IncreaseActivity's top bar, buy button and two RecyclerViews to their views by id, and
 * sends buy-button clicks to onViewClicked. unbind reverses this once by clearing the fields and
 * the listener.
 */
package com.calvevia.app.mvp.ui.activity.vipCentre;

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

public class IncreaseActivity_ViewBinding implements Unbinder {
  private IncreaseActivity target;

  private View tvBuyView;

  @UiThread
  public IncreaseActivity_ViewBinding(IncreaseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseActivity_ViewBinding(final IncreaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // One lookup gives both the mTvBuy field and the click target; the Required lookups fail with
    // the given description if an id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    // The button is kept so unbind can remove its listener after the activity's field has been
    // cleared.
    tvBuyView = view;
    // Taps are passed through a debouncing listener before calling onViewClicked, so rapid repeats
    // do not each start the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvBuy = null;
    target.mRv = null;
    target.mRv1 = null;

    // Removes the click listener so the button no longer refers to the activity after unbinding.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
