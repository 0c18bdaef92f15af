/*
 * Connects TransferAddActivity's views to its fields and its click handling through ButterKnife.
 * The two-argument constructor looks up each required view by id under the given root and assigns
 * it to the activity's field. It also sends clicks on eight views to the single onViewClicked
 * method. A reference to every clickable view is kept so that unbind can detach the listeners.
 * unbind also clears the activity's fields and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TransferAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as released.
   */
  private TransferAddActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners; four of
   * them (ll_ck_sel, ll_ck_time, tv_ck_add_goods, llt_ck_code) have no matching field on the
   * activity.
   */
  private View tvCkCk1View;

  private View tvCkCk2View;

  private View tvCkSumbitView;

  private View etNodeView;

  private View llCkSelView;

  private View llCkTimeView;

  private View tvCkAddGoodsView;

  private View lltCkCodeView;

  public TransferAddActivity_ViewBinding(TransferAddActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window; the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferAddActivity_ViewBinding(final TransferAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text appears only in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ck_ck1, "field 'mTvCkCk1' and method 'onViewClicked'");
    target.mTvCkCk1 = Utils.castView(view, R.id.tv_ck_ck1, "field 'mTvCkCk1'", TextView.class);
    tvCkCk1View = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has already
    // handled, so rapid taps reach onViewClicked once; the activity tells the views apart by the
    // id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_ck2, "field 'mTvCkCk2' and method 'onViewClicked'");
    target.mTvCkCk2 = Utils.castView(view, R.id.tv_ck_ck2, "field 'mTvCkCk2'", TextView.class);
    tvCkCk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "field 'mTvCkSumbit' and method 'onViewClicked'");
    target.mTvCkSumbit = Utils.castView(view, R.id.tv_ck_sumbit, "field 'mTvCkSumbit'", TextView.class);
    tvCkSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    etNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num_count = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'tv_num_count'", TextView.class);
    target.iv_sw = Utils.findRequiredViewAsType(source, R.id.iv_sw, "field 'iv_sw'", ImageView.class);
    target.tv_sw = Utils.findRequiredViewAsType(source, R.id.tv_sw, "field 'tv_sw'", TextView.class);
    // From here on only the click handler is bound and no activity field is set, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_ck_sel, "method 'onViewClicked'");
    llCkSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "method 'onViewClicked'");
    llCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_add_goods, "method 'onViewClicked'");
    tvCkAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_ck_code, "method 'onViewClicked'");
    lltCkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferAddActivity target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so that the binding already counts as released.
    this.target = null;

    // Nulling the activity's fields keeps it from holding on to views of a torn-down layout.
    target.mTopbar = null;
    target.mTvCkCk1 = null;
    target.mTvCkCk2 = null;
    target.mRv = null;
    target.mTvNum1 = null;
    target.mTvPrice1 = null;
    target.mTvCkSumbit = null;
    target.mTvNum2 = null;
    target.mTvPrice2 = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.tv_num_count = null;
    target.iv_sw = null;
    target.tv_sw = null;

    // Removing each listener also drops the anonymous listener object, which captures the
    // activity, so these views no longer keep it reachable.
    tvCkCk1View.setOnClickListener(null);
    tvCkCk1View = null;
    tvCkCk2View.setOnClickListener(null);
    tvCkCk2View = null;
    tvCkSumbitView.setOnClickListener(null);
    tvCkSumbitView = null;
    etNodeView.setOnClickListener(null);
    etNodeView = null;
    llCkSelView.setOnClickListener(null);
    llCkSelView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    tvCkAddGoodsView.setOnClickListener(null);
    tvCkAddGoodsView = null;
    lltCkCodeView.setOnClickListener(null);
    lltCkCodeView = null;
  }
}
