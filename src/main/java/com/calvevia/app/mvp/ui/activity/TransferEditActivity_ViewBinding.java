/*
 * Connects the transfer-edit screen's layout to TransferEditActivity. It fills fifteen activity
 * fields and sends clicks on eight views to the activity's single onViewClicked method. Four of
 * those clickable views are also activity fields, and the other four are held only here. Every
 * view is found under one root view, and lookups throw on a missing id or a wrong type. unbind
 * reverses the work once: it clears the activity's fields, removes the eight listeners and drops
 * the stored references, and a second call throws IllegalStateException.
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

public class TransferEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on this.
   */
  private TransferEditActivity target;

  /**
   * These eight fields exist so unbind can remove every listener set in the constructor, including
   * those on views the activity has no field for.
   */
  private View tvCkCk1View;
  private View tvCkCk2View;
  private View etNodeView;
  private View tvCkSumbitView;
  private View llCkSelView;
  private View llCkTimeView;
  private View tvCkAddGoodsView;
  private View lltCkCodeView;

  public TransferEditActivity_ViewBinding(TransferEditActivity target) {
    // Searches the decor view, so the activity's layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TransferEditActivity_ViewBinding(final TransferEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // Bound for display only, with no click listener.
    target.tv_revision_num = Utils.findRequiredViewAsType(source, R.id.tv_revision_num, "field 'tv_revision_num'", TextView.class);
    // Found once as a View, type-checked as a TextView by castView, and stored both on the
    // activity and here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_ck1, "field 'mTvCkCk1' and method 'onViewClicked'");
    target.mTvCkCk1 = Utils.castView(view, R.id.tv_ck_ck1, "field 'mTvCkCk1'", TextView.class);
    tvCkCk1View = view;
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
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // et_node is checked only against TextView. An EditText in the layout passes too, since it is
    // a subclass, and taps on it still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    etNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "field 'mTvCkSumbit' and method 'onViewClicked'");
    target.mTvCkSumbit = Utils.castView(view, R.id.tv_ck_sumbit, "field 'mTvCkSumbit'", TextView.class);
    tvCkSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num_count = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'tv_num_count'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    // The only ImageView on this screen, so a change to its type in the layout makes this lookup
    // throw.
    target.iv_sw = Utils.findRequiredViewAsType(source, R.id.iv_sw, "field 'iv_sw'", ImageView.class);
    target.tv_sw = Utils.findRequiredViewAsType(source, R.id.tv_sw, "field 'tv_sw'", TextView.class);
    // Bound only for clicks, so the activity keeps no reference to this row.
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
    // The last of the eight click views. All eight share onViewClicked, so the activity must
    // branch on the view id to tell them apart.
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
    TransferEditActivity target = this.target;
    // unbind may run only once. Repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.tv_revision_num = null;
    target.mTvCkCk1 = null;
    target.mTvCkCk2 = null;
    target.mRv = null;
    target.mTvNum1 = null;
    target.mTvPrice1 = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.mTvCkSumbit = null;
    target.tv_num_count = null;
    target.mTvNum2 = null;
    target.mTvPrice2 = null;
    target.iv_sw = null;
    target.tv_sw = null;

    // The listeners are removed before the stored views are dropped, so the views stop holding
    // listeners that capture the activity.
    tvCkCk1View.setOnClickListener(null);
    tvCkCk1View = null;
    tvCkCk2View.setOnClickListener(null);
    tvCkCk2View = null;
    etNodeView.setOnClickListener(null);
    etNodeView = null;
    tvCkSumbitView.setOnClickListener(null);
    tvCkSumbitView = null;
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
