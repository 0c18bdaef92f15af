/*
 * Connects BookClientFragment's view fields to the inflated layout and routes five click targets
 * to its onViewClicked. The constructor looks up each id in the source view and fails when a
 * required view is missing or has the wrong type. It keeps references to the clicked views so that
 * unbind can detach their listeners. unbind nulls every field the constructor set and may run only
 * once; a second call throws.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.calvevia.app.widget.BookIndexBar;

public class BookClientFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the binding as already released.
   */
  private BookClientFragment target;

  private View viewLlFk;

  private View viewTvClear;

  private View viewTvCkCount;

  private View viewIvCkAdd;

  private View viewRlSeach;

  public BookClientFragment_ViewBinding(BookClientFragment target, View source) {
    this.target = target;

    // initData dereferences these fields directly, so this binding has to finish before it runs.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", BookIndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mTvSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'mTvSeach'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    View view;
    // The description names the field and the handler and appears only in the error raised when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_fk, "field 'mLlFk' and method 'onViewClicked'");
    target.mLlFk = Utils.castView(view, R.id.ll_fk, "field 'mLlFk'", FrameLayout.class);
    viewLlFk = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then passes the clicked view
    // to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mtv_clear' and method 'onViewClicked'");
    target.mtv_clear = Utils.castView(view, R.id.tv_clear, "field 'mtv_clear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_count, "field 'tv_ck_count' and method 'onViewClicked'");
    target.tv_ck_count = Utils.castView(view, R.id.tv_ck_count, "field 'tv_ck_count'", LinearLayout.class);
    viewTvCkCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mll_search'", LinearLayout.class);
    target.mSrlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mSrlRefreshlayout'", SwipeRefreshLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mFlData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'mFlData'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_add, "field 'iv_ck_add' and method 'onViewClicked'");
    target.iv_ck_add = Utils.castView(view, R.id.iv_ck_add, "field 'iv_ck_add'", ImageView.class);
    viewIvCkAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_seach has no field in the fragment; only its click listener is set, and the view is kept
    // so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.rl_seach, "method 'onViewClicked'");
    viewRlSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookClientFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mTvSeach = null;
    target.mRvData = null;
    target.mLlFk = null;
    target.mIvBack = null;
    target.mtv_clear = null;
    target.tv_ck_count = null;
    target.mll_search = null;
    target.mSrlRefreshlayout = null;
    target.mRlNoData = null;
    target.mFlData = null;
    target.iv_ck_add = null;

    // Each listener captured the fragment, so removing the listeners drops the kept views' hold on
    // it.
    viewLlFk.setOnClickListener(null);
    viewLlFk = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvCkCount.setOnClickListener(null);
    viewTvCkCount = null;
    viewIvCkAdd.setOnClickListener(null);
    viewIvCkAdd = null;
    viewRlSeach.setOnClickListener(null);
    viewRlSeach = null;
  }
}
