/*
 * Connects PayMentDetailsActivity's detail views and its two click targets to the views under a
 * source view, and undoes that in unbind. Both click listeners forward to target.onViewClicked,
 * which tells the delete row and the history row apart by id. The listener-bearing views are kept
 * in private fields only so unbind can detach them.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayMentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PayMentDetailsActivity target;

  private View view7f090208;

  private View view7f09027f;

  public PayMentDetailsActivity_ViewBinding(PayMentDetailsActivity target) {
    // Uses the window's decor view, so the activity's content view must already contain every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  public PayMentDetailsActivity_ViewBinding(final PayMentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source; the quoted text names the field or
    // method for that error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'mTvGys'", TextView.class);
    target.mTvCzTime = Utils.findRequiredViewAsType(source, R.id.tv_cz_time, "field 'mTvCzTime'", TextView.class);
    target.mTvFkTime = Utils.findRequiredViewAsType(source, R.id.tv_fk_time, "field 'mTvFkTime'", TextView.class);
    target.mTvMlPrice = Utils.findRequiredViewAsType(source, R.id.tv_ml_price, "field 'mTvMlPrice'", TextView.class);
    target.mTvFkPrice = Utils.findRequiredViewAsType(source, R.id.tv_fk_price, "field 'mTvFkPrice'", TextView.class);
    target.mTvFkPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_fk_price_info, "field 'mTvFkPriceInfo'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.ll_guanlian = Utils.findRequiredViewAsType(source, R.id.ll_guanlian, "field 'll_guanlian'", LinearLayout.class);
    // llt_show_del is both a field, whose visibility initData changes, and a click target. It is
    // looked up once, cast for the field and kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.llt_show_del, "field 'llt_show_del' and method 'onViewClicked'");
    target.llt_show_del = Utils.castView(view, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ck_list gets no field on the activity, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_ck_list, "method 'onViewClicked'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMentDetailsActivity target = this.target;
    // A second call throws IllegalStateException, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvGys = null;
    target.mTvCzTime = null;
    target.mTvFkTime = null;
    target.mTvMlPrice = null;
    target.mTvFkPrice = null;
    target.mTvFkPriceInfo = null;
    target.mRv1 = null;
    target.mTvNode = null;
    target.ll_guanlian = null;
    target.llt_show_del = null;

    // Detaching the listeners drops the anonymous classes that captured target, so the views no
    // longer refer to the activity.
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
