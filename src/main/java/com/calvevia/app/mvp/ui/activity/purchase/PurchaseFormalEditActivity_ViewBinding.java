/*
 * Binds the layout of a formal purchase-editing activity onto its fields and sends clicks on four
 * views to its onViewClicked method. Views are found by id under a source view, cast to each
 * field's type and assigned, and the four clickable ones are also kept privately. unbind is
 * allowed once; it nulls the fields and detaches those listeners so the views stop referencing the
 * activity.
 */
package com.calvevia.app.mvp.ui.activity.purchase;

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

public class PurchaseFormalEditActivity_ViewBinding implements Unbinder {
  private PurchaseFormalEditActivity target;

  /**
   * Held only so unbind can remove their listeners; each is the same object as the matching
   * activity field.
   */
  private View tvCkAddDepotView;

  private View llCkTimeView;

  private View tvCkPurchaseView;

  private View llCkSwitchView;

  /**
   * The window's decor view is the search root, so the content view must already be set when this
   * runs.
   */
  public PurchaseFormalEditActivity_ViewBinding(PurchaseFormalEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseFormalEditActivity_ViewBinding(final PurchaseFormalEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws an IllegalStateException naming the field, so
    // the layout and these fields must stay in step.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    tvCkAddDepotView = view;
    // The clicked view is passed through, so onViewClicked tells the four sources apart by id.
    // Debouncing drops a click that arrives before the previous click's re-enable has been posted
    // to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    llCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_node is bound as an EditText with no listener, so clicks on it never reach onViewClicked.
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    tvCkPurchaseView = view;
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
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    llCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llt_img and mImageRv are assigned without listeners, so unbind only nulls them with the
    // other fields.
    target.llt_img = Utils.findRequiredViewAsType(source, R.id.llt_img, "field 'llt_img'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything else, so a repeated call fails the null check.
    PurchaseFormalEditActivity target = this.target;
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

    // Only the four clickable views need detaching. Each listener captures the activity and would
    // otherwise keep it reachable.
    tvCkAddDepotView.setOnClickListener(null);
    tvCkAddDepotView = null;
    llCkTimeView.setOnClickListener(null);
    llCkTimeView = null;
    tvCkPurchaseView.setOnClickListener(null);
    tvCkPurchaseView = null;
    llCkSwitchView.setOnClickListener(null);
    llCkSwitchView = null;
  }
}
