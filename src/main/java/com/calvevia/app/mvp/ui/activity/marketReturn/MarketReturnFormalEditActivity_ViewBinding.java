/*
 * Wires MarketReturnFormalEditActivity to its layout in the same way as the plain edit screen, but
 * only four views carry click listeners here. The constructor finds each id under the source view,
 * casts it, assigns it to the activity, and keeps clickable views in private fields. unbind nulls
 * the activity's fields, then detaches and drops those listeners. unbind must follow construction
 * and may run only once. Clicks are debounced by ButterKnife's DebouncingOnClickListener and all
 * go to the activity's onViewClicked.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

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

public class MarketReturnFormalEditActivity_ViewBinding implements Unbinder {
  private MarketReturnFormalEditActivity target;

  /**
   * This reference, like the three below, exists only so unbind can detach the listener.
   */
  private View mTvCkAddDepotView;

  private View mLlCkTimeView;

  private View mTvCkPurchaseView;

  private View mLlCkSwitchView;

  public MarketReturnFormalEditActivity_ViewBinding(MarketReturnFormalEditActivity target) {
    // The decor view is the root for every lookup, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MarketReturnFormalEditActivity_ViewBinding(final MarketReturnFormalEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException here, naming the field in
    // the quoted text.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    mTvCkAddDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    mLlCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_node is bound as an EditText with no click listener, so on this screen the note is typed
    // directly.
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    mTvCkPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // ll_time and the views after it are plain field bindings, except ll_ck_switch, which also
    // takes clicks.
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    mLlCkSwitchView = view;
    // This listener, like the other three, forwards to the one onViewClicked, which must branch on
    // the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llt_img and image_rv have no listeners, so nothing for them is kept for unbind.
    target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketReturnFormalEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvCkSwitch = null;
    target.mTvCkAddDepot = null;
    target.mTvTime = null;
    target.mLlCkTime = null;
    target.mEtNode = null;
    target.mLlLayoutTime = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvCkPurchase = null;
    target.mTvName = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.ll_layout = null;
    target.ll_time = null;
    target.ll_ck_switch = null;
    target.llt_img = null;
    target.mImageRv = null;

    // The anonymous listeners capture target, so removing them lets the activity be collected
    // after unbind.
    mTvCkAddDepotView.setOnClickListener(null);
    mTvCkAddDepotView = null;
    mLlCkTimeView.setOnClickListener(null);
    mLlCkTimeView = null;
    mTvCkPurchaseView.setOnClickListener(null);
    mTvCkPurchaseView = null;
    mLlCkSwitchView.setOnClickListener(null);
    mLlCkSwitchView = null;
  }
}
