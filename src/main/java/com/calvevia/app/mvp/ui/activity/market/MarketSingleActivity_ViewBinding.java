/*
 * Looks up the activity's views by id inside the given root, stores them in the activity's fields,
 * and sends taps on eight of those views to the activity's onViewClicked. The constructor does
 * every lookup in order and stops with an exception at the first id that is missing or of the
 * wrong type. unbind later clears the activity's fields and removes the eight listeners. The eight
 * clickable views are also kept here, because three of them (iv_ck_img, tv_ck_depot, tv_ck_draft)
 * have no activity field through which they could be reached again.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds MarketSingleActivity's @BindView fields and sends the clicks of its @OnClick ids to
 * onViewClicked, and also its mLlDepot, which the class reads without an annotation. The layout is
 * shared with MarketSingleReturnActivity, so the lists, the image list, the time row and the
 * warehouse row use the ids that screen's binding uses (rv1, rv2, image_rv, ll_layout_time, ll_depot).
 */
public class MarketSingleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it to null, which unbind
   * then uses to detect a second call.
   */
  private MarketSingleActivity target;
  /**
   * These eight View fields hold the clickable views so that unbind can remove their listeners.
   * Each one is assigned once, in the constructor.
   */
  private View IvCkImgView;
  private View LlCkSwitchView;
  private View TvCkAddDepotView;
  private View TvCkPurchaseView;
  private View TvCkDepotView;
  private View LlCkTimeView;
  private View TvCkDraftView;
  private View EtNodeView;

  /**
   * Searches the window's decor view, so it finds nothing unless the activity's content view is
   * already set.
   */
  public MarketSingleActivity_ViewBinding(MarketSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field or method. That text appears in the
   * exception thrown when the id is absent from source or the view cannot be cast.
   */
  public MarketSingleActivity_ViewBinding(final MarketSingleActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // Clickable views are fetched untyped first, so the same instance can be cast into the field
    // and also given the listener. castView throws if tv_ck_add_depot is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    TvCkAddDepotView = view;
    // The debouncing listener drops further taps on bound views until the current one has been
    // handled, so a quick double tap calls onViewClicked once. All eight listeners call the same
    // method, which must tell the source apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    LlCkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    TvCkPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_node is bound as TextView, so any TextView subclass at that id passes the cast. Taps on
    // it still go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    EtNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    LlCkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mLlDepot = Utils.findRequiredViewAsType(source, R.id.ll_depot, "field 'mLlDepot'", LinearLayout.class);
    // The last three click targets are found without a cast and stored only here, since the
    // activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    IvCkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_depot, "method 'onViewClicked'");
    TvCkDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_draft, "method 'onViewClicked'");
    TvCkDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketSingleActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, so any activity code that reads them after
    // unbind sees null.
    target.mTopbar = null;
    target.mTvCkAddDepot = null;
    target.mLlCkTime = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvCkPurchase = null;
    target.mEtNode = null;
    target.llt_img_show = null;
    target.mImageRv = null;
    target.mTvTime = null;
    target.ll_ck_switch = null;
    target.mTvCkSwitch = null;
    target.ll_layout = null;
    target.mTvName = null;
    target.mLlLayoutTime = null;
    target.mLlDepot = null;

    // Removing each listener drops the anonymous class's reference to the activity that the view
    // was holding.
    IvCkImgView.setOnClickListener(null);
    IvCkImgView = null;
    LlCkSwitchView.setOnClickListener(null);
    LlCkSwitchView = null;
    TvCkAddDepotView.setOnClickListener(null);
    TvCkAddDepotView = null;
    TvCkPurchaseView.setOnClickListener(null);
    TvCkPurchaseView = null;
    TvCkDepotView.setOnClickListener(null);
    TvCkDepotView = null;
    LlCkTimeView.setOnClickListener(null);
    LlCkTimeView = null;
    TvCkDraftView.setOnClickListener(null);
    TvCkDraftView = null;
    EtNodeView.setOnClickListener(null);
    EtNodeView = null;
  }
}
