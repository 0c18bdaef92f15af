/*
 * Binds the views of NewsDepotActivity's layout to fields of that activity and sends clicks on
 * fifteen of those views to its one handler, onViewClicked(View). The constructor looks up every
 * view by id under a root view, stores each in a field of the activity, and for clickable views
 * attaches a debouncing listener that calls back into the activity. It also keeps its own
 * reference to each clickable view, so that unbind() can later detach the listeners and null every
 * field it set. Bind once per activity instance and call unbind() at most once, because a second
 * call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class NewsDepotActivity_ViewBinding implements Unbinder {
  /**
   * Points to the activity being bound; unbind() sets it to null, and that null is how a repeated
   * unbind() call is detected.
   */
  private NewsDepotActivity target;

  /**
   * These fifteen fields keep the views that got click listeners, so unbind() can clear those
   * listeners. Some of these views, such as llt_colour_size or ll_ck_brand, are never stored on
   * the activity, so these references are the only way to reach them again.
   */
  private View tvDefaultColorClick;
  private View tvDefaultSizeClick;
  private View tracerouteRootviewClick;
  private View tvPerfectClick;
  private View lltColourSizeClick;
  private View lltShowClick;
  private View llCkColorClick;
  private View llCkSizeClick;
  private View llCkBrandClick;
  private View llCkStyleClick;
  private View llCkSupplierClick;
  private View ivCkSysClick;
  private View llCkNumberClick;
  private View llCkStockClick;
  private View tvAddSizeClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set; otherwise each required lookup fails
   * and binding throws.
   */
  public NewsDepotActivity_ViewBinding(NewsDepotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: ButterKnife's Utils throws IllegalStateException when an id is
   * missing under source or the view has the wrong type. The quoted description, such as "field
   * 'mTopbar'", goes into that message. If an id is removed from the layout, binding fails at this
   * point and not later with a null field.
   */
  public NewsDepotActivity_ViewBinding(final NewsDepotActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener, or
    // only a listener.
    View view;
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtItemNum = Utils.findRequiredViewAsType(source, R.id.et_item_num, "field 'mEtItemNum'", EditText.class);
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtTagPrice = Utils.findRequiredViewAsType(source, R.id.et_tag_price, "field 'mEtTagPrice'", EditText.class);
    target.mEtYiRebate = Utils.findRequiredViewAsType(source, R.id.et_yi_rebate, "field 'mEtYiRebate'", EditText.class);
    target.mEtYiPrice = Utils.findRequiredViewAsType(source, R.id.et_yi_price, "field 'mEtYiPrice'", EditText.class);
    target.mEtErRebate = Utils.findRequiredViewAsType(source, R.id.et_er_rebate, "field 'mEtErRebate'", EditText.class);
    target.mEtErPrice = Utils.findRequiredViewAsType(source, R.id.et_er_price, "field 'mEtErPrice'", EditText.class);
    target.mEtSanRebate = Utils.findRequiredViewAsType(source, R.id.et_san_rebate, "field 'mEtSanRebate'", EditText.class);
    target.mEtSanPrice = Utils.findRequiredViewAsType(source, R.id.et_san_price, "field 'mEtSanPrice'", EditText.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView. That is why its description names both the field and the method
    // 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.tv_default_color, "field 'mTvDefaultColor' and method 'onViewClicked'");
    target.mTvDefaultColor = Utils.castView(view, R.id.tv_default_color, "field 'mTvDefaultColor'", TextView.class);
    tvDefaultColorClick = view;
    // Every listener in this constructor calls the same activity method, so onViewClicked has to
    // tell the sources apart by v's id. DebouncingOnClickListener drops further clicks that arrive
    // before its posted reset runs, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvDefaultColor = Utils.findRequiredViewAsType(source, R.id.iv_default_color, "field 'mIvDefaultColor'", ImageView.class);
    target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_default_size, "field 'mTvDefaultSize' and method 'onViewClicked'");
    target.mTvDefaultSize = Utils.castView(view, R.id.tv_default_size, "field 'mTvDefaultSize'", TextView.class);
    tvDefaultSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvDefaultSize = Utils.findRequiredViewAsType(source, R.id.iv_default_size, "field 'mIvDefaultSize'", ImageView.class);
    target.mRvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'mRvSize'", RecyclerView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mTvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'mTvSupplier'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'mEtCost'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mCbSelfEdited = Utils.findRequiredViewAsType(source, R.id.cb_self_edited, "field 'mCbSelfEdited'", CheckBox.class);
    target.mCbYiColor = Utils.findRequiredViewAsType(source, R.id.cb_yi_color, "field 'mCbYiColor'", CheckBox.class);
    target.mCbYiSize = Utils.findRequiredViewAsType(source, R.id.cb_yi_size, "field 'mCbYiSize'", CheckBox.class);
    target.mCbErColor = Utils.findRequiredViewAsType(source, R.id.cb_er_color, "field 'mCbErColor'", CheckBox.class);
    target.mCbErSize = Utils.findRequiredViewAsType(source, R.id.cb_er_size, "field 'mCbErSize'", CheckBox.class);
    target.mCbSanColor = Utils.findRequiredViewAsType(source, R.id.cb_san_color, "field 'mCbSanColor'", CheckBox.class);
    target.mCbSanSize = Utils.findRequiredViewAsType(source, R.id.cb_san_size, "field 'mCbSanSize'", CheckBox.class);
    // traceroute_rootview is cast to LinearLayout. If the layout declares a different view type
    // under this id, castView throws even though the id exists.
    view = Utils.findRequiredView(source, R.id.traceroute_rootview, "field 'traceroute_rootview' and method 'onViewClicked'");
    target.traceroute_rootview = Utils.castView(view, R.id.traceroute_rootview, "field 'traceroute_rootview'", LinearLayout.class);
    tracerouteRootviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_show_color = Utils.findRequiredViewAsType(source, R.id.ll_show_color, "field 'll_show_color'", LinearLayout.class);
    target.ll_show_size = Utils.findRequiredViewAsType(source, R.id.ll_show_size, "field 'll_show_size'", LinearLayout.class);
    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
    target.iv_size = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'iv_size'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tv_perfect' and method 'onViewClicked'");
    target.tv_perfect = Utils.castView(view, R.id.tv_perfect, "field 'tv_perfect'", TextView.class);
    tvPerfectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.llt_detail_show = Utils.findRequiredViewAsType(source, R.id.llt_detail_show, "field 'llt_detail_show'", LinearLayout.class);
    target.ll_chengben = Utils.findRequiredViewAsType(source, R.id.ll_chengben, "field 'll_chengben'", LinearLayout.class);
    target.llt_prcie = Utils.findRequiredViewAsType(source, R.id.llt_prcie, "field 'llt_prcie'", LinearLayout.class);
    // Requires the app's own ScrollInterceptScrollView under this id; a plain ScrollView in the
    // layout would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // From here on, views are wired only for clicks and get no field on the activity. Their
    // description mentions only the method, and the click field below is the sole reference kept
    // to them.
    view = Utils.findRequiredView(source, R.id.llt_colour_size, "method 'onViewClicked'");
    lltColourSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show, "method 'onViewClicked'");
    lltShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_color, "method 'onViewClicked'");
    llCkColorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_size, "method 'onViewClicked'");
    llCkSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_brand, "method 'onViewClicked'");
    llCkBrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_style, "method 'onViewClicked'");
    llCkStyleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_supplier, "method 'onViewClicked'");
    llCkSupplierClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_ck_sys is the one listener-only view in this run whose id has an iv_ prefix instead of
    // ll_. The activity still receives it through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    ivCkSysClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_number, "method 'onViewClicked'");
    llCkNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_stock, "method 'onViewClicked'");
    llCkStockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_size, "method 'onViewClicked'");
    tvAddSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes. It first nulls every activity field that was set, then
   * removes the listener from every view that received one and drops this object's reference to
   * it.
   */
  @Override
  public void unbind() {
    NewsDepotActivity target = this.target;
    // A second unbind(), or any unbind() after the guard has been cleared, ends here with an
    // exception instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // The views are dropped from the activity so it no longer holds them after unbinding. Activity
    // code that reads these fields afterwards gets null.
    target.mImageRv = null;
    target.mTopbar = null;
    target.mEtItemNum = null;
    target.mEtGoodsName = null;
    target.mEtTagPrice = null;
    target.mEtYiRebate = null;
    target.mEtYiPrice = null;
    target.mEtErRebate = null;
    target.mEtErPrice = null;
    target.mEtSanRebate = null;
    target.mEtSanPrice = null;
    target.mTvDefaultColor = null;
    target.mIvDefaultColor = null;
    target.mRvColor = null;
    target.mTvDefaultSize = null;
    target.mIvDefaultSize = null;
    target.mRvSize = null;
    target.mTvBrand = null;
    target.mTvStyle = null;
    target.mTvSupplier = null;
    target.mEtNum = null;
    target.mEtCost = null;
    target.mTvNumber = null;
    target.mTvStock = null;
    target.mCbSelfEdited = null;
    target.mCbYiColor = null;
    target.mCbYiSize = null;
    target.mCbErColor = null;
    target.mCbErSize = null;
    target.mCbSanColor = null;
    target.mCbSanSize = null;
    target.traceroute_rootview = null;
    target.ll_show_color = null;
    target.ll_show_size = null;
    target.iv_color = null;
    target.iv_size = null;
    target.tv_perfect = null;
    target.iv_show = null;
    target.llt_detail_show = null;
    target.ll_chengben = null;
    target.llt_prcie = null;
    target.scrollView = null;
    target.tv_title = null;

    // Each anonymous listener captures the activity through the final target parameter. Clearing
    // the listener removes that reference from the view, and nulling the field lets this binding
    // drop the view.
    tvDefaultColorClick.setOnClickListener(null);
    tvDefaultColorClick = null;
    tvDefaultSizeClick.setOnClickListener(null);
    tvDefaultSizeClick = null;
    tracerouteRootviewClick.setOnClickListener(null);
    tracerouteRootviewClick = null;
    tvPerfectClick.setOnClickListener(null);
    tvPerfectClick = null;
    lltColourSizeClick.setOnClickListener(null);
    lltColourSizeClick = null;
    lltShowClick.setOnClickListener(null);
    lltShowClick = null;
    llCkColorClick.setOnClickListener(null);
    llCkColorClick = null;
    llCkSizeClick.setOnClickListener(null);
    llCkSizeClick = null;
    llCkBrandClick.setOnClickListener(null);
    llCkBrandClick = null;
    llCkStyleClick.setOnClickListener(null);
    llCkStyleClick = null;
    llCkSupplierClick.setOnClickListener(null);
    llCkSupplierClick = null;
    ivCkSysClick.setOnClickListener(null);
    ivCkSysClick = null;
    llCkNumberClick.setOnClickListener(null);
    llCkNumberClick = null;
    llCkStockClick.setOnClickListener(null);
    llCkStockClick = null;
    tvAddSizeClick.setOnClickListener(null);
    tvAddSizeClick = null;
  }
}
