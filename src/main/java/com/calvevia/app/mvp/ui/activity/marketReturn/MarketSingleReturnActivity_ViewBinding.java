/*
 * Binds MarketSingleReturnActivity's annotated view fields under a root view and routes clicks
 * from eight views to its one onViewClicked method, which must tell them apart by id. Five views
 * serve both as fields and as click targets, and three (tv_ck_depot, tv_ck_draft, iv_ck_img) serve
 * only as click targets. Every lookup is required, so a layout that lacks any of these ids fails
 * at bind time. unbind nulls all fields, detaches all eight listeners and refuses a second call.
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

public class MarketSingleReturnActivity_ViewBinding implements Unbinder {
  private MarketSingleReturnActivity target;

  /**
   * Each of these eight fields keeps one clicked view so unbind can remove its listener. The views
   * that only take clicks are reachable through nothing else.
   */
  private View view2131297173;

  private View view2131296661;

  private View view2131296992;

  private View view2131296963;

  private View view2131297260;

  private View view2131296469;

  private View view2131296631;

  private View view2131296824;

  public MarketSingleReturnActivity_ViewBinding(MarketSingleReturnActivity target) {
    // Defaults the root to the window's decor view, which works only once the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketSingleReturnActivity_ViewBinding(final MarketSingleReturnActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, and fails with the quoted
    // field name if either step fails.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // The view is found as a plain View, cast for the field, then given a listener. The same three
    // steps repeat for each view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot' and method 'onViewClicked'");
    target.mTvCkAddDepot = Utils.castView(view, R.id.tv_ck_add_depot, "field 'mTvCkAddDepot'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
    target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_node is typed only as a TextView and gets the same click routing as the buttons, so its
    // taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_node, "field 'mEtNode' and method 'onViewClicked'");
    target.mEtNode = Utils.castView(view, R.id.et_node, "field 'mEtNode'", TextView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a listener are only looked up and type-checked, and the activity
    // handles them itself.
    target.mLlLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_purchase, "field 'mTvCkPurchase' and method 'onViewClicked'");
    target.mTvCkPurchase = Utils.castView(view, R.id.tv_ck_purchase, "field 'mTvCkPurchase'", TextView.class);
    view2131297260 = view;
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
    // The ll_ck_switch row takes the clicks. mTvCkSwitch, bound earlier, has no listener of its
    // own.
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'll_ck_switch' and method 'onViewClicked'");
    target.ll_ck_switch = Utils.castView(view, R.id.ll_ck_switch, "field 'll_ck_switch'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.llt_img_show = Utils.findRequiredViewAsType(source, R.id.llt_img_show, "field 'llt_img_show'", LinearLayout.class);
    // The last three views exist only as click targets. The activity holds no field for them, so
    // these stored references are the only ones unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_ck_depot, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_draft, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_img, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketSingleReturnActivity target = this.target;
    // A second unbind throws because target is cleared before anything else.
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

    // Listeners are removed in the order they were attached. This drops the click handlers, which
    // hold the activity, from views that may outlive it.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
