/*
 * Connects DraftFragment's annotated fields to views in its layout and routes clicks on the two
 * date labels to onViewClicked. The constructor looks up every view by id and throws at once if a
 * view is missing or has the wrong type. unbind reverses this: it clears the fields and click
 * listeners so the fragment's destroyed view is no longer referenced.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  private View viewTvTime1;

  private View viewTvTime2;

  public DraftFragment_ViewBinding(final DraftFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onViewClicked'");
    target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    viewTvTime1 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so one tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2' and method 'onViewClicked'");
    target.mTvTime2 = Utils.castView(view, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    viewTvTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DraftFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mRv = null;
    target.mRlNoData = null;
    target.mSwiperefresh = null;

    // The two clickable views are kept in their own fields so their listeners, which refer to the
    // fragment, can be removed here.
    viewTvTime1.setOnClickListener(null);
    viewTvTime1 = null;
    viewTvTime2.setOnClickListener(null);
    viewTvTime2 = null;
  }
}
