/*
 * Connects CommodityFragment's layout views to twenty-five fields on the fragment and sends taps
 * on twelve views to its onViewClicked method, which gets the tapped View and must tell them apart
 * itself. Seven of the clickable views are also fragment fields. The other five, iv_ck_sys,
 * tv_ck_search, ll_ck_depot, ll_ck_stock_num and ll_ck_retail, are reachable only through this
 * binder's ClickView fields. The constructor needs the inflated root as source and throws on any
 * missing or mistyped id. unbind may be called once: it nulls the fields and removes the twelve
 * listeners.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class CommodityFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets this to null, so a second unbind call throws rather than
   * clearing twice.
   */
  private CommodityFragment target;

  /**
   * There are twelve ClickView fields, one for each view that gets a listener. unbind needs them
   * because five of these views are stored nowhere else.
   */
  private View tvCkCkClickView;

  private View ivShopAddClickView;

  private View tvCkDepotClickView;

  private View tvCkStockClickView;

  private View tvCkInventoryClickView;

  private View tvCkStatisticalClickView;

  private View ivCkSearchClickView;

  private View ivCkSysClickView;

  private View tvCkSearchClickView;

  private View llCkDepotClickView;

  private View llCkStockNumClickView;

  private View llCkRetailClickView;

  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text, when the id
    // is absent from source or the view has a different class. Binding therefore fails as a whole
    // rather than leaving a field null.
    target.mTvDepot = Utils.findRequiredViewAsType(source, R.id.tv_depot, "field 'mTvDepot'", TextView.class);
    // Both CheckBox fields are checked against CheckBox, so replacing either widget in the layout
    // with another class fails here.
    target.mCbCkInterim = Utils.findRequiredViewAsType(source, R.id.cb_ck_interim, "field 'mCbCkInterim'", CheckBox.class);
    target.mCbCkPerfect = Utils.findRequiredViewAsType(source, R.id.cb_ck_perfect, "field 'mCbCkPerfect'", CheckBox.class);
    target.mTvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'mTvStockNum'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.iv_up1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'iv_up1'", ImageView.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.iv_up2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'iv_up2'", ImageView.class);
    target.iv_down2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'iv_down2'", ImageView.class);
    // A field that also takes clicks is found once as a plain View and then cast with a class
    // check. The uncast reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_ck, "field 'tv_ck_ck' and method 'onViewClicked'");
    target.tv_ck_ck = Utils.castView(view, R.id.tv_ck_ck, "field 'tv_ck_ck'", TextView.class);
    tvCkCkClickView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so rapid taps
    // call onViewClicked once. It captures target, which keeps the fragment reachable from this
    // view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_add, "field 'iv_shop_add' and method 'onViewClicked'");
    target.iv_shop_add = Utils.castView(view, R.id.iv_shop_add, "field 'iv_shop_add'", ImageView.class);
    ivShopAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_depot, "field 'tv_ck_depot' and method 'onViewClicked'");
    target.tv_ck_depot = Utils.castView(view, R.id.tv_ck_depot, "field 'tv_ck_depot'", TextView.class);
    tvCkDepotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_stock, "field 'tv_ck_stock' and method 'onViewClicked'");
    target.tv_ck_stock = Utils.castView(view, R.id.tv_ck_stock, "field 'tv_ck_stock'", TextView.class);
    tvCkStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_inventory, "field 'tv_ck_inventory' and method 'onViewClicked'");
    target.tv_ck_inventory = Utils.castView(view, R.id.tv_ck_inventory, "field 'tv_ck_inventory'", TextView.class);
    tvCkInventoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_statistical, "field 'tv_ck_statistical' and method 'onViewClicked'");
    target.tv_ck_statistical = Utils.castView(view, R.id.tv_ck_statistical, "field 'tv_ck_statistical'", TextView.class);
    tvCkStatisticalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_mask is bound with findRequiredView and is not cast, so any View class at that id meets
    // the requirement.
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.iv_pp = Utils.findRequiredViewAsType(source, R.id.iv_pp, "field 'iv_pp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ck_search, "field 'iv_ck_search' and method 'onViewClicked'");
    target.iv_ck_search = Utils.castView(view, R.id.iv_ck_search, "field 'iv_ck_search'", ImageView.class);
    ivCkSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the five views get a listener but no fragment field, and the binder's
    // ClickView field is their only reference.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    ivCkSysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
    tvCkSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_depot, "method 'onViewClicked'");
    llCkDepotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_stock_num, "method 'onViewClicked'");
    llCkStockNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_retail, "method 'onViewClicked'");
    llCkRetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field cleared before any other work, so the guard
    // catches a repeated call before any view is touched.
    CommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment does not hold views from a layout that has been
    // torn down.
    target.mTvDepot = null;
    target.mCbCkInterim = null;
    target.mCbCkPerfect = null;
    target.mTvStockNum = null;
    target.mRv = null;
    target.mSwiperefresh = null;
    target.ll_pop = null;
    target.rl_no_data = null;
    target.et_code = null;
    target.tv_name1 = null;
    target.iv_up1 = null;
    target.iv_down1 = null;
    target.tv_name2 = null;
    target.iv_up2 = null;
    target.iv_down2 = null;
    target.tv_ck_ck = null;
    target.iv_shop_add = null;
    target.llt_show = null;
    target.tv_ck_depot = null;
    target.tv_ck_stock = null;
    target.tv_ck_inventory = null;
    target.tv_ck_statistical = null;
    target.v_mask = null;
    target.iv_pp = null;
    target.iv_ck_search = null;

    // Removing the listeners releases each one's captured reference to the fragment. Every
    // ClickView field is non-null here, since the constructor sets all twelve or throws.
    tvCkCkClickView.setOnClickListener(null);
    tvCkCkClickView = null;
    ivShopAddClickView.setOnClickListener(null);
    ivShopAddClickView = null;
    tvCkDepotClickView.setOnClickListener(null);
    tvCkDepotClickView = null;
    tvCkStockClickView.setOnClickListener(null);
    tvCkStockClickView = null;
    tvCkInventoryClickView.setOnClickListener(null);
    tvCkInventoryClickView = null;
    tvCkStatisticalClickView.setOnClickListener(null);
    tvCkStatisticalClickView = null;
    ivCkSearchClickView.setOnClickListener(null);
    ivCkSearchClickView = null;
    ivCkSysClickView.setOnClickListener(null);
    ivCkSysClickView = null;
    tvCkSearchClickView.setOnClickListener(null);
    tvCkSearchClickView = null;
    llCkDepotClickView.setOnClickListener(null);
    llCkDepotClickView = null;
    llCkStockNumClickView.setOnClickListener(null);
    llCkStockNumClickView = null;
    llCkRetailClickView.setOnClickListener(null);
    llCkRetailClickView = null;
  }
}
