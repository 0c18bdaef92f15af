/*
 * Binds BleSelectActivity's top bar and its two item layouts, and routes clicks on either item to
 * onViewClicked. The two clickable views are also kept in their own fields so unbind can detach
 * their listeners. unbind clears the target first, then the activity's fields, then the listeners,
 * and throws if called again.
 */
package com.calvevia.app.mvp.ui.activity.ble;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BleSelectActivity_ViewBinding implements Unbinder {
  private BleSelectActivity target;

  /**
   * Kept only so unbind can remove this item's click listener; the next field does the same for
   * the second item.
   */
  private View view7f090272;

  private View view7f090273;

  @UiThread
  public BleSelectActivity_ViewBinding(BleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleSelectActivity_ViewBinding(final BleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // Fetched untyped first because the same view serves both the typed field, checked by
    // castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.llt_item1, "field 'mLltItem1' and method 'onViewClicked'");
    target.mLltItem1 = Utils.castView(view, R.id.llt_item1, "field 'mLltItem1'", LinearLayout.class);
    view7f090272 = view;
    // ButterKnife's debouncing listener drops a repeat click until the pending one has been
    // handled, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_item2, "field 'mLltItem2' and method 'onViewClicked'");
    target.mLltItem2 = Utils.castView(view, R.id.llt_item2, "field 'mLltItem2'", LinearLayout.class);
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLltItem1 = null;
    target.mLltItem2 = null;

    // Listeners are removed after the fields are cleared, using the saved views rather than the
    // activity fields, which are already null.
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
  }
}
