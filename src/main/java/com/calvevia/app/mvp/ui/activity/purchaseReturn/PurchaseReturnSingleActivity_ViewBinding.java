/*
 * Connects PurchaseReturnSingleActivity's fields to views in its layout and sends taps on eight
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a root view, casts it and assigns the activity field. It also keeps a private reference to
 * every clickable view. unbind later uses those references to detach the listeners, and it clears
 * the activity's fields. unbind is meant to run once after construction; a second call throws
 * IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity.purchaseReturn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PurchaseReturnSingleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PurchaseReturnSingleActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners. For tv_ck_depot,
   * tv_ck_draft and iv_ck_img these references are the only handles, since the activity has no
   * field for them.
   */
  private View view7f09041e;

  private View view7f090221;

  private View view7f090114;

  private View view7f09045c;

  private View view7f09021c;

  private View view7f090437;

  private View view7f090439;

  private View view7f09019d;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the required lookups throw.
   */
  public PurchaseReturnSingleActivity_ViewBinding(PurchaseReturnSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseReturnSingleActivity_ViewBinding(final PurchaseReturnSingleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    // The quoted text only names the field in that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // A view that is both a field and a click target goes through four steps: it is found once,
    // cast into the field, kept in view7f09041e, then given a listener. The same four steps repeat
    // for each such view below.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    view7f09041e = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run its re-enable
    // step, so a fast double tap reaches onViewClicked once. Every listener passes the tapped
    // view, and the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    view7f090114 = view;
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
    view7f09045c = view;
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
    target.mLlDepot = Utils.findRequiredViewAsType(source, R.id.ll_depot, "field 'mLlDepot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    // These last three views are looked up only to attach click handlers; the activity stores none
    // of them.
    view = Utils.findRequiredView(source, R.id.tv_ck_depot, "method 'onViewClicked'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_draft, "method 'onViewClicked'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in order: check the target, clear it so that a later call fails, null each activity
   * field, then detach every listener.
   */
  @Override
  public void unbind() {
    PurchaseReturnSingleActivity target = this.target;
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
    target.mLlDepot = null;
    target.ll_ck_switch = null;
    target.mImageRv = null;
    target.llt_img_show = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f09045c.setOnClickListener(null);
    view7f09045c = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
