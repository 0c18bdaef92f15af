/*
 * Looks up ClientDetailsInfoActivity's ten view fields by id when it is constructed, and clears
 * them again on unbind; it attaches no click listeners. Each lookup throws if its id is missing or
 * the view has the wrong class, so the layout must contain all ten views.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ClientDetailsInfoActivity_ViewBinding implements Unbinder {
  private ClientDetailsInfoActivity target;

  /**
   * Searches the activity's decor view, so the content view must already be set.
   */
  public ClientDetailsInfoActivity_ViewBinding(ClientDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientDetailsInfoActivity_ViewBinding(ClientDetailsInfoActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'mLlShopLayout'", LinearLayout.class);
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a second call throws; afterwards the activity's ten fields are
   * null again.
   */
  @Override
  public void unbind() {
    ClientDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName = null;
    target.mTvGrade = null;
    target.mTvPhone = null;
    target.mTvPrice = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.mTvShopName = null;
    target.mLlShopLayout = null;
    target.llt_show = null;
  }
}
