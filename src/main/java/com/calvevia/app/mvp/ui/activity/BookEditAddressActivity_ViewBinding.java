/*
 * Connects BookEditAddressActivity to its layout. The constructor looks up the top bar, the
 * recycler and the empty-state layout into the activity's fields, and wires the tv_address view to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and it
 * can run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BookEditAddressActivity_ViewBinding implements Unbinder {
  private BookEditAddressActivity target;

  /**
   * Kept so that unbind can take the click listener off the same view.
   */
  private View view7f0903f7;

  @UiThread
  public BookEditAddressActivity_ViewBinding(BookEditAddressActivity target) {
    // With no view given, the lookup starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookEditAddressActivity_ViewBinding(final BookEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or has a different type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view7f0903f7 = view;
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
    BookEditAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mLlNoData = null;

    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
  }
}
