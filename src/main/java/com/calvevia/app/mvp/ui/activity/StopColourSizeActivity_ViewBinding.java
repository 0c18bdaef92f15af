/*
 * Connects StopColourSizeActivity to its layout by looking up the top bar, the two name text views
 * and the list, storing them in the activity's fields, and routing taps on tv_ck_box to
 * onViewClicked. The one-argument constructor searches the window's decor view, while the other
 * accepts any root view. Call unbind once, after which every bound field is null again.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class StopColourSizeActivity_ViewBinding implements Unbinder {
  private StopColourSizeActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View tvCkBoxView;

  @UiThread
  public StopColourSizeActivity_ViewBinding(StopColourSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopColourSizeActivity_ViewBinding(final StopColourSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the quoted field if the id is absent from
    // source or the view has the wrong class.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_box, "method 'onViewClicked'");
    tvCkBoxView = view;
    // The debouncing listener drops rapid repeat taps so onViewClicked is not run several times
    // for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StopColourSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above instead of
    // running again.
    this.target = null;

    target.mTopbar = null;
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mRv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvCkBoxView.setOnClickListener(null);
    tvCkBoxView = null;
  }
}
