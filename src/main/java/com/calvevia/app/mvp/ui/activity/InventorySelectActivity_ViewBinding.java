/*
 * Connects an InventorySelectActivity's view fields to views in its layout and sends clicks on the
 * submit, add and reduce views to the activity's onViewClicked. The constructor looks up every
 * view by id. Each lookup is required, so a layout without one of these ids fails during
 * construction rather than leaving a null field. unbind reverses the work: it nulls the fields and
 * removes the three click listeners, and it may run only once per instance.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shehuan.niv.NiceImageView;

public class InventorySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private InventorySelectActivity target;

  /**
   * Kept only so unbind can detach the submit view's listener. The next two fields play the same
   * role for the add and reduce views.
   */
  private View view7f090470;

  private View view7f09041c;

  private View view7f09045e;

  /**
   * Searches the whole window by using the decor view as the root. For example, R.id.topbar is
   * found anywhere in the activity's content.
   */
  public InventorySelectActivity_ViewBinding(InventorySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly on the target, so these activity fields must not be private.
   */
  public InventorySelectActivity_ViewBinding(final InventorySelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", NiceImageView.class);
    target.mTvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'mTvItemNo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'mTvDisplay'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // The submit view is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_ck_submit, "field 'mTvCkSubmit' and method 'onViewClicked'");
    target.mTvCkSubmit = Utils.castView(view, R.id.tv_ck_submit, "field 'mTvCkSubmit'", TextView.class);
    view7f090470 = view;
    // The debouncing listener drops rapid repeat taps, and every tap it lets through goes to the
    // one onViewClicked, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    // Add and reduce have no field on the activity, only a click route, which is why they are
    // looked up without a type.
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_reduce, "method 'onViewClicked'");
    view7f09045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventorySelectActivity target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mIvImg = null;
    target.mTvItemNo = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mRv1 = null;
    target.mTvDisplay = null;
    target.mRv2 = null;
    target.mTvSum = null;
    target.mTvCkSubmit = null;
    target.mTvColor = null;
    target.mTvSize = null;
    target.ll_input = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f09045e.setOnClickListener(null);
    view7f09045e = null;
  }
}
