/*
 * Wires MarketReturnEditActivity to its layout: the constructor looks up each view by id under a
 * source view, stores it in the activity's field, and sends clicks on six views to the activity's
 * onViewClicked. unbind later clears those fields and listeners. Every clickable view is also kept
 * in a private field here, so unbind can detach its listener even when the activity has no field
 * for it. A binding must be built before unbind, and unbind works only once; a second call throws
 * IllegalStateException. Each click goes through ButterKnife's DebouncingOnClickListener, which
 * ignores a further click that comes before the first has been handled and the listener re-enabled
 * on the main thread.
 */
package com.calvevia.app.mvp.ui.activity.marketReturn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketReturnEditActivity_ViewBinding implements Unbinder {
  private MarketReturnEditActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity holds the typed
   * reference.
   */
  private View mTvCkAddDepotView;

  private View mLlCkTimeView;

  private View mEtNodeView;

  private View mTvCkPurchaseView;

  private View mLlCkSwitchView;

  /**
   * The image view with id iv_ck_img has no activity field, so this is the only reference to it.
   */
  private View mIvCkImgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public MarketReturnEditActivity_ViewBinding(MarketReturnEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketReturnEditActivity_ViewBinding(final MarketReturnEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not a QMUITopBar. That means a layout change fails here at bind time
    // instead of later as a null field.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    mTvCkAddDepotView = view;
    // All six listeners call the same onViewClicked, which must tell the views apart by the View
    // it receives.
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
    // et_node is cast to TextView and gets a click listener, so here it behaves as a tappable
    // field and not as typed input.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    mEtNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    mLlCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // The lookup finds the view only to attach the listener, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    mIvCkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketReturnEditActivity target = this.target;
    // target is null only after an earlier unbind, so this rejects double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeat call fails at the guard above.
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
    target.ll_ck_switch = null;
    target.mImageRv = null;
    target.llt_img_show = null;
    target.ll_time = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from holding the activity after unbind.
    mTvCkAddDepotView.setOnClickListener(null);
    mTvCkAddDepotView = null;
    mLlCkTimeView.setOnClickListener(null);
    mLlCkTimeView = null;
    mEtNodeView.setOnClickListener(null);
    mEtNodeView = null;
    mTvCkPurchaseView.setOnClickListener(null);
    mTvCkPurchaseView = null;
    mLlCkSwitchView.setOnClickListener(null);
    mLlCkSwitchView = null;
    mIvCkImgView.setOnClickListener(null);
    mIvCkImgView = null;
  }
}
