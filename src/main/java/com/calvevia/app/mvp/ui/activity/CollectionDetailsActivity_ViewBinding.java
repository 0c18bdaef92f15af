/*
 * Connects CollectionDetailsActivity's fields and click handlers to the views in its layout, and
 * unbind undoes both. The constructor looks up eleven fields by id and wires the delete row and
 * the ll_ck_list row to the activity's onViewClicked, which picks the action from the view id. The
 * two clicked views are also kept here so unbind can detach their listeners.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CollectionDetailsActivity_ViewBinding implements Unbinder {
  private CollectionDetailsActivity target;

  /**
   * ll_ck_list has no field in the activity, so these are the only references unbind can use to
   * detach the listeners.
   */
  private View viewLltShowDel;

  private View viewLlCkList;

  @UiThread
  public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target) {
    // Searches the decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDetailsActivity_ViewBinding(final CollectionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has a different type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'mTvGys'", TextView.class);
    target.mTvCzTime = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'mTvCzTime'", TextView.class);
    target.mTvFkTime = Utils.findRequiredViewAsType(source, R.id.tv_fk_time, "field 'mTvFkTime'", TextView.class);
    target.mTvMlPrice = Utils.findRequiredViewAsType(source, R.id.tv_ml_price, "field 'mTvMlPrice'", TextView.class);
    target.mTvFkPrice = Utils.findRequiredViewAsType(source, R.id.tv_fk_price, "field 'mTvFkPrice'", TextView.class);
    target.mTvFkPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_fk_price_info, "field 'mTvFkPriceInfo'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.ll_guanlian = Utils.findRequiredViewAsType(source, R.id.ll_guanlian, "field 'll_guanlian'", LinearLayout.class);
    View view;
    // A single lookup serves both the llt_show_del field and its click handler, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.llt_show_del, "field 'llt_show_del' and method 'onViewClicked'");
    target.llt_show_del = Utils.castView(view, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    viewLltShowDel = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not send order_is_del twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for this row; no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_ck_list, "method 'onViewClicked'");
    viewLlCkList = view;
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
    CollectionDetailsActivity target = this.target;
    // A second unbind fails, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvGys = null;
    target.mTvCzTime = null;
    target.mTvFkTime = null;
    target.mTvMlPrice = null;
    target.mTvFkPrice = null;
    target.mTvFkPriceInfo = null;
    target.mRv1 = null;
    target.mTvNode = null;
    target.ll_guanlian = null;
    target.llt_show_del = null;

    // Removing the listeners drops their reference to the activity, which the views would
    // otherwise keep reachable.
    viewLltShowDel.setOnClickListener(null);
    viewLltShowDel = null;
    viewLlCkList.setOnClickListener(null);
    viewLlCkList = null;
  }
}
