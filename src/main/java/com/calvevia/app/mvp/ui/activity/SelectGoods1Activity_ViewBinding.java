/*
 * Looks up the activity's views by id, either from its window's decor view or from a given root,
 * and sends clicks on the clear, scan and query controls to onViewClicked. Each lookup is
 * required, so a layout that lacks one of these ids makes binding fail. The click listeners are
 * DebouncingOnClickListener, which ignores a second click that arrives straight after a first.
 * unbind reverses all of this and may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SelectGoods1Activity_ViewBinding implements Unbinder {
  private SelectGoods1Activity target;

  private View ivCkSearchView;

  private View ivCkSysView;

  private View tvCkSearchView;

  @UiThread
  public SelectGoods1Activity_ViewBinding(SelectGoods1Activity target) {
    // The decor view is used as the root, so the content layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoods1Activity_ViewBinding(final SelectGoods1Activity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLlLayout2'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The clear icon is both a field and a click target, so it is found once, cast for the field
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
    target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
    ivCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scan and query controls have no fields; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    ivCkSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    tvCkSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoods1Activity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtNum = null;
    target.mRv2 = null;
    target.mLlLayout2 = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;
    target.scrollView = null;
    target.iv_ck_search = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    ivCkSearchView.setOnClickListener(null);
    ivCkSearchView = null;
    ivCkSysView.setOnClickListener(null);
    ivCkSysView = null;
    tvCkSearchView.setOnClickListener(null);
    tvCkSearchView = null;
  }
}
