/*
 * Binds the search screen's text field, title, list, and the list and empty-state containers into
 * SearchActivity's fields. Clicks on the cancel text and the clear icon go to the activity's
 * onViewClicked. Every view is required, so a missing id or a wrong type throws at bind time.
 * unbind clears the fields, detaches both listeners, and throws if it runs twice.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvCkCancelClickView;

  private View ivCkCleanClickView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // tv_ck_cancel is both a field and a click target. It is found once, cast for mTvCkCancel, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_cancel, "field 'mTvCkCancel' and method 'onViewClicked'");
    target.mTvCkCancel = Utils.castView(view, R.id.tv_ck_cancel, "field 'mTvCkCancel'", TextView.class);
    tvCkCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mLltShow = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'mLltShow'", LinearLayout.class);
    // The view with id rl_no_data must be a LinearLayout in the layout, or the type check throws.
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", LinearLayout.class);
    // iv_ck_clean gets only a click binding, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_ck_clean, "method 'onViewClicked'");
    ivCkCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a repeat call hits the null check and throws.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvCkCancel = null;
    target.mTvTitle = null;
    target.mRv1 = null;
    target.mLltShow = null;
    target.mRlNoData = null;

    tvCkCancelClickView.setOnClickListener(null);
    tvCkCancelClickView = null;
    ivCkCleanClickView.setOnClickListener(null);
    ivCkCleanClickView = null;
  }
}
