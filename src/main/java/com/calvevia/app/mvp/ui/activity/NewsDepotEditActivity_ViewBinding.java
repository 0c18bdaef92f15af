/*
 * Looks up every view the edit screen's Java code uses in one root view, casts each one to the
 * type of its activity field, and stores it on the activity. Fourteen views also get a debounced
 * click listener, and every listener forwards to the same activity method, onViewClicked(View).
 * Each view that has a listener is also kept in a private field of this class, so unbind can
 * remove the listener later. unbind is the reverse of the constructor: it clears every activity
 * field and every listener, and it may run only once.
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

public class NewsDepotEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NewsDepotEditActivity target;

  /**
   * Each view field like this one holds a view that got a click listener, and exists only so
   * unbind can detach that listener. Views bound only to an activity field are not kept here.
   */
  private View view7f090487;

  private View view7f090488;

  private View view7f0903da;

  private View view7f0904e9;

  private View view7f09026e;

  private View view7f09027c;

  private View view7f0901ff;

  private View view7f090215;

  private View view7f0901fb;

  private View view7f09021a;

  private View view7f09021b;

  private View view7f0901a4;

  private View view7f09020c;

  private View view7f0903f5;

  public NewsDepotEditActivity_ViewBinding(NewsDepotEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws IllegalStateException, and
   * the message includes the quoted description string. Binding stops at the first failure, so the
   * activity may be left with only some fields set.
   */
  public NewsDepotEditActivity_ViewBinding(final NewsDepotEditActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed activity field and a click listener, so one
    // View instance serves both.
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
    // Looks up the view and casts it in two separate steps, because the untyped view is also
    // stored for unbind. The description names both the field and the method, so an error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_default_color, "field 'mTvDefaultColor' and method 'onViewClicked'");
    target.mTvDefaultColor = Utils.castView(view, R.id.tv_default_color, "field 'mTvDefaultColor'", TextView.class);
    view7f090487 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. The debounce state is shared by all such listeners, so a quick second tap on
    // another bound view can be ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same handler, so onViewClicked must branch
        // on clicked.getId() to tell the views apart.
        target.onViewClicked(clicked);
      }
    });
    target.mIvDefaultColor = Utils.findRequiredViewAsType(source, R.id.iv_default_color, "field 'mIvDefaultColor'", ImageView.class);
    target.mRvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'mRvColor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_default_size, "field 'mTvDefaultSize' and method 'onViewClicked'");
    target.mTvDefaultSize = Utils.castView(view, R.id.tv_default_size, "field 'mTvDefaultSize'", TextView.class);
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    // This root layout is bound both as a field and as a click target, like the text views above.
    view = Utils.findRequiredView(source, R.id.traceroute_rootview, "field 'traceroute_rootview' and method 'onViewClicked'");
    target.traceroute_rootview = Utils.castView(view, R.id.traceroute_rootview, "field 'traceroute_rootview'", LinearLayout.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for tv_perfect: it needs a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tv_perfect' and method 'onViewClicked'");
    target.tv_perfect = Utils.castView(view, R.id.tv_perfect, "field 'tv_perfect'", TextView.class);
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to tv_title the views are bound as fields only; they get no listener and no entry
    // in the private view fields.
    target.ll_zibian = Utils.findRequiredViewAsType(source, R.id.ll_zibian, "field 'll_zibian'", LinearLayout.class);
    target.ll_show_color = Utils.findRequiredViewAsType(source, R.id.ll_show_color, "field 'll_show_color'", LinearLayout.class);
    target.ll_show_size = Utils.findRequiredViewAsType(source, R.id.ll_show_size, "field 'll_show_size'", LinearLayout.class);
    target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
    target.iv_size = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'iv_size'", ImageView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.llt_detail_show = Utils.findRequiredViewAsType(source, R.id.llt_detail_show, "field 'llt_detail_show'", LinearLayout.class);
    target.ll_chengben = Utils.findRequiredViewAsType(source, R.id.ll_chengben, "field 'll_chengben'", LinearLayout.class);
    target.llt_prcie = Utils.findRequiredViewAsType(source, R.id.llt_prcie, "field 'llt_prcie'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollInterceptScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // From here on the views are bound to the click method only. The activity gets no field for
    // them, so the private field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.llt_colour_size, "method 'onViewClicked'");
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show, "method 'onViewClicked'");
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_color, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_size, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_brand, "method 'onViewClicked'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_style, "method 'onViewClicked'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_supplier, "method 'onViewClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_ck_sys is clicked the same way as the ll_ck_* rows, although it is an image view.
    view = Utils.findRequiredView(source, R.id.iv_ck_sys, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_number, "method 'onViewClicked'");
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_size, "method 'onViewClicked'");
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDepotEditActivity target = this.target;
    // After this guard target is null, so a second unbind call throws instead of clearing an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity view field set in the constructor, so the activity no longer holds the
    // views once unbound. After this, any activity code that reads these fields gets null.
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
    target.tv_perfect = null;
    target.ll_zibian = null;
    target.ll_show_color = null;
    target.ll_show_size = null;
    target.iv_color = null;
    target.iv_size = null;
    target.iv_show = null;
    target.llt_detail_show = null;
    target.ll_chengben = null;
    target.llt_prcie = null;
    target.scrollView = null;
    target.tv_title = null;

    // Each private view field is non-null here, because the constructor either set all fourteen or
    // threw before it finished. Removing the listeners drops their references to the activity, and
    // nulling the fields drops this object's references to the views.
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
