/*
 * Connects a BookAddressActivity to its top bar, address list and empty view by resource id. It
 * also attaches a debounced click listener on the tv_address view that calls onViewClicked. That
 * view is kept in a field so unbind can detach the listener and clear every reference. A missing
 * or mismatched view makes construction fail.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BookAddressActivity_ViewBinding implements Unbinder {
  private BookAddressActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvAddress;

  public BookAddressActivity_ViewBinding(BookAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookAddressActivity_ViewBinding(final BookAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddress = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookAddressActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRv = null;
    target.mLlNoData = null;

    tvAddress.setOnClickListener(null);
    tvAddress = null;
  }
}
