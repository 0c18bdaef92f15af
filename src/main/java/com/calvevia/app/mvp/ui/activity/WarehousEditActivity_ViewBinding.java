/*
 * Binds views from a warehouse edit screen's layout into fields of a WarehousEditActivity and
 * routes clicks on eight views to its onViewClicked. The constructor looks up each id under the
 * given root and throws if a view is missing or of the wrong class. Views that carry a listener
 * are also kept in private fields. unbind clears the activity's fields, detaches those listeners
 * and drops the target, so it must run only once per binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WarehousEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null value makes any further unbind call throw.
   */
  private WarehousEditActivity target;

  /**
   * These eight views are retained only for unbind; only et_node is also stored in the activity,
   * and the other seven exist here just to carry a click listener.
   */
  private View etNodeView;

  private View llCkSelView;

  private View llCkTimeView;

  private View tvCkSumbitView;

  private View tvCkAddGoodsView;

  private View ivDelView;

  private View ivCkImgView;

  private View lltCkCodeView;

  public WarehousEditActivity_ViewBinding(WarehousEditActivity target) {
    // Uses the window's decor view, so lookups cover everything the activity's content view
    // contains.
    this(target, target.getWindow().getDecorView());
  }

  public WarehousEditActivity_ViewBinding(final WarehousEditActivity target, View source) {
    this.target = target;

    // Each required lookup fails fast with an exception naming the quoted field when the layout
    // lacks the id or the view is not of the requested class.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // et_node is both stored as a TextView field and clickable, so one findRequiredView result
    // feeds castView and the listener.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    etNodeView = view;
    // All eight listeners forward to the single onViewClicked, which has to branch on the clicked
    // view's id; the debouncing listener suppresses a second click that comes before its re-enable
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tv_warehouse'", TextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
    target.tv_num_count = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'tv_num_count'", TextView.class);
    target.iv_sw = Utils.findRequiredViewAsType(source, R.id.iv_sw, "field 'iv_sw'", ImageView.class);
    target.tv_sw = Utils.findRequiredViewAsType(source, R.id.tv_sw, "field 'tv_sw'", TextView.class);
    // Click-only views: the lookup still throws if the id is missing, but nothing is assigned to
    // the activity.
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
    view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "method 'onViewClicked'");
    tvCkSumbitView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    ivCkImgView = view;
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
    // The target is read and cleared first, so a repeated unbind throws IllegalStateException
    // rather than touching fields twice.
    WarehousEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields set in the constructor are nulled here, so the activity no longer
    // holds views after unbinding.
    target.mTopbar = null;
    target.mRv2 = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.mTvNum = null;
    target.tv_name = null;
    target.mTvPrice = null;
    target.tv_warehouse = null;
    target.mImageRv = null;
    target.llt_img = null;
    target.tv_num_count = null;
    target.iv_sw = null;
    target.tv_sw = null;

    // Each stored view loses its listener before its reference is dropped; otherwise the listener
    // would keep pointing at the activity.
    etNodeView.setOnClickListener(null);
    etNodeView = null;
    llCkSelView.setOnClickListener(null);
    llCkSelView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    tvCkSumbitView.setOnClickListener(null);
    tvCkSumbitView = null;
    tvCkAddGoodsView.setOnClickListener(null);
    tvCkAddGoodsView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivCkImgView.setOnClickListener(null);
    ivCkImgView = null;
    lltCkCodeView.setOnClickListener(null);
    lltCkCodeView = null;
  }
}
