/*
 * Binds the views of the SalesWaitPayActivity layout into the activity's fields and sends clicks
 * on nine views to its onViewClicked. The constructor looks up each id under a root view. It keeps
 * every clicked view in a field so that unbind can later detach its listener. unbind clears the
 * activity's view fields and those listeners. It may run only once, because a second call finds no
 * target and throws.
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SalesWaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and a later call uses that
   * null to detect that bindings were already cleared.
   */
  private SalesWaitPayActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   * There is one field per clickable view.
   */
  private View tvTimeClickView;

  private View tvCkAddPayClickView;

  private View ivImgClickView;

  private View tvSaveClickView;

  private View llItem1ClickView;

  private View llItem2ClickView;

  private View llItem3ClickView;

  private View llItem4ClickView;

  private View llItem5ClickView;

  /**
   * The window's decor view is used as the root, so ids are searched through the whole activity
   * layout. The content view must already be set when this runs.
   */
  public SalesWaitPayActivity_ViewBinding(SalesWaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesWaitPayActivity_ViewBinding(final SalesWaitPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mtv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mtv_total_price'", TextView.class);
    target.mtv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mtv_price1'", TextView.class);
    target.mtv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mtv_price2'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEtWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'mEtWx'", EditText.class);
    target.mEtAl = Utils.findRequiredViewAsType(source, R.id.et_al, "field 'mEtAl'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'mEtCash'", EditText.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    // tv_time is both a field and a click target. It is found once as a plain View, cast for
    // mTvTime, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another handled click, so
    // rapid taps reach onViewClicked once. The clicked view is passed on so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mEtChange = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'mEtChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_pay, "field 'tv_ck_add_pay' and method 'onViewClicked'");
    target.tv_ck_add_pay = Utils.castView(view, R.id.tv_ck_add_pay, "field 'tv_ck_add_pay'", TextView.class);
    tvCkAddPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    // iv_img and the views after it have no field in the activity. They are bound only for clicks,
    // so no cast is done.
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
    ivImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onViewClicked'");
    llItem1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item2, "method 'onViewClicked'");
    llItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item3, "method 'onViewClicked'");
    llItem3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item4, "method 'onViewClicked'");
    llItem4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item5, "method 'onViewClicked'");
    llItem5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeat
    // call hits the null check and throws.
    SalesWaitPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the bindings are
    // released.
    target.mTopbar = null;
    target.mtv_total_price = null;
    target.mtv_price1 = null;
    target.mtv_price2 = null;
    target.mRv = null;
    target.mEtWx = null;
    target.mEtAl = null;
    target.mEtBank = null;
    target.mEtCash = null;
    target.mEtOther = null;
    target.mTvTime = null;
    target.mEtNode = null;
    target.mEtChange = null;
    target.tv_ck_add_pay = null;
    target.llt_show = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity.
    // These fields are non-null only after the constructor has run.
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    tvCkAddPayClickView.setOnClickListener(null);
    tvCkAddPayClickView = null;
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    llItem1ClickView.setOnClickListener(null);
    llItem1ClickView = null;
    llItem2ClickView.setOnClickListener(null);
    llItem2ClickView = null;
    llItem3ClickView.setOnClickListener(null);
    llItem3ClickView = null;
    llItem4ClickView.setOnClickListener(null);
    llItem4ClickView = null;
    llItem5ClickView.setOnClickListener(null);
    llItem5ClickView = null;
  }
}
