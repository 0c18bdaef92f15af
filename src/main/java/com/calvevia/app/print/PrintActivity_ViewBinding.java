/*
 * Binds PrintActivity's layout to its fields and click handling: the constructor looks up each
 * view id under a root view, stores typed views in the activity's fields and gives eleven views a
 * debounced listener. Every one of those listeners forwards to the activity's single
 * onViewClicked. The clickable views are also kept in the Ref fields so that unbind can detach
 * their listeners. unbind then nulls every activity field it set. The only order the code needs is
 * construct once, then unbind at most once.
 */
package com.calvevia.app.print;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PrintActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private PrintActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners;
   * btnDelRef is the one whose view has no field in the activity.
   */
  private View tvAdd1Ref;
  private View tvAdd2Ref;
  private View tvSaveRef;
  private View tvSetingPaperRef;
  private View ckAllSize1Ref;
  private View ckAllSize2Ref;
  private View tvLink2Ref;
  private View btnTwoRef;
  private View tvCustomizeInfoRef;
  private View tvCkLinkRef;
  private View btnDelRef;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public PrintActivity_ViewBinding(PrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Required lookup throws IllegalStateException, naming the field or method in its quoted
   * text, when an id is missing or the view has the wrong type, so a layout that drops one of
   * these ids fails here at bind time.
   */
  public PrintActivity_ViewBinding(final PrintActivity target, View source) {
    this.target = target;

    // Utils here is the imported butterknife.internal.Utils, because a single-type import shadows
    // the Utils class of this same package.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mCkShowName = Utils.findRequiredViewAsType(source, R.id.ck_show_name, "field 'mCkShowName'", CheckBox.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mCkShowPhone = Utils.findRequiredViewAsType(source, R.id.ck_show_phone, "field 'mCkShowPhone'", CheckBox.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.tv_total_price1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price1, "field 'tv_total_price1'", TextView.class);
    target.tv_total_price2 = Utils.findRequiredViewAsType(source, R.id.tv_total_price2, "field 'tv_total_price2'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    target.mBusinessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mBusinessName'", TextView.class);
    target.mBusinessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'mBusinessPhone'", TextView.class);
    target.tv_print_time = Utils.findRequiredViewAsType(source, R.id.tv_print_time, "field 'tv_print_time'", TextView.class);
    // Shared holder for each clickable view: it is found untyped, cast into the activity field,
    // kept in its Ref field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add1, "field 'mTvAdd1' and method 'onViewClicked'");
    target.mTvAdd1 = Utils.castView(view, R.id.tv_add1, "field 'mTvAdd1'", TextView.class);
    tvAdd1Ref = view;
    // The debouncing base class drops clicks on any debounced view until its posted re-enable runs
    // on the main thread, so a quick double tap reaches onViewClicked once, and that method must
    // tell sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'mTvAddNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add2, "field 'mTvAdd2' and method 'onViewClicked'");
    target.mTvAdd2 = Utils.castView(view, R.id.tv_add2, "field 'mTvAdd2'", TextView.class);
    tvAdd2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLltItem1 = Utils.findRequiredViewAsType(source, R.id.llt_item1, "field 'mLltItem1'", LinearLayout.class);
    target.mLltItem2 = Utils.findRequiredViewAsType(source, R.id.llt_item2, "field 'mLltItem2'", LinearLayout.class);
    target.tv_shifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tv_shifu'", TextView.class);
    target.ll_moling = Utils.findRequiredViewAsType(source, R.id.ll_moling, "field 'll_moling'", LinearLayout.class);
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seting_paper, "field 'tv_seting_paper' and method 'onViewClicked'");
    target.tv_seting_paper = Utils.castView(view, R.id.tv_seting_paper, "field 'tv_seting_paper'", TextView.class);
    tvSetingPaperRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles itself before its click listener runs, so onViewClicked sees the new
    // checked state, and a click the debouncer drops still flips the box.
    view = Utils.findRequiredView(source, R.id.ck_all_size1, "field 'ck_all_size1' and method 'onViewClicked'");
    target.ck_all_size1 = Utils.castView(view, R.id.ck_all_size1, "field 'ck_all_size1'", CheckBox.class);
    ckAllSize1Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_all_size2, "field 'ck_all_size2' and method 'onViewClicked'");
    target.ck_all_size2 = Utils.castView(view, R.id.ck_all_size2, "field 'ck_all_size2'", CheckBox.class);
    ckAllSize2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollInterceptScrollView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_link2, "field 'tv_link2' and method 'onViewClicked'");
    target.tv_link2 = Utils.castView(view, R.id.tv_link2, "field 'tv_link2'", TextView.class);
    tvLink2Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onViewClicked'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", ImageView.class);
    btnTwoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_code = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rv_code'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_customize_info, "field 'tv_customize_info' and method 'onViewClicked'");
    target.tv_customize_info = Utils.castView(view, R.id.tv_customize_info, "field 'tv_customize_info'", TextView.class);
    tvCustomizeInfoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_link, "field 'tv_ck_link' and method 'onViewClicked'");
    target.tv_ck_link = Utils.castView(view, R.id.tv_ck_link, "field 'tv_ck_link'", TextView.class);
    tvCkLinkRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for this id; the activity gets no field for it, so btnDelRef is the
    // binding's sole reference.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeat call throw instead of
    // clearing fields twice.
    PrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every listed activity field reads null, so activity code that runs after
    // unbind must not use these views.
    target.mTopbar = null;
    target.mTvLink = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mCkShowName = null;
    target.mTvPhone = null;
    target.mCkShowPhone = null;
    target.mTvOrderNum = null;
    target.mTvTime = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.tv_total_price1 = null;
    target.tv_total_price2 = null;
    target.mTvPrice1 = null;
    target.mTvPrice2 = null;
    target.mBusinessName = null;
    target.mBusinessPhone = null;
    target.tv_print_time = null;
    target.mTvAdd1 = null;
    target.mTvAddNum = null;
    target.mTvAdd2 = null;
    target.mTvSave = null;
    target.mLltItem1 = null;
    target.mLltItem2 = null;
    target.tv_shifu = null;
    target.ll_moling = null;
    target.llt_show = null;
    target.tv_price = null;
    target.tv_seting_paper = null;
    target.ck_all_size1 = null;
    target.ck_all_size2 = null;
    target.mScrollView = null;
    target.card_view = null;
    target.tv_link2 = null;
    target.btn_two = null;
    target.rv_code = null;
    target.tv_customize_info = null;
    target.tv_ck_link = null;

    // Each anonymous listener holds the activity through the captured target, so removing them
    // keeps a view that outlives the activity from keeping it reachable.
    tvAdd1Ref.setOnClickListener(null);
    tvAdd1Ref = null;
    tvAdd2Ref.setOnClickListener(null);
    tvAdd2Ref = null;
    tvSaveRef.setOnClickListener(null);
    tvSaveRef = null;
    tvSetingPaperRef.setOnClickListener(null);
    tvSetingPaperRef = null;
    ckAllSize1Ref.setOnClickListener(null);
    ckAllSize1Ref = null;
    ckAllSize2Ref.setOnClickListener(null);
    ckAllSize2Ref = null;
    tvLink2Ref.setOnClickListener(null);
    tvLink2Ref = null;
    btnTwoRef.setOnClickListener(null);
    btnTwoRef = null;
    tvCustomizeInfoRef.setOnClickListener(null);
    tvCustomizeInfoRef = null;
    tvCkLinkRef.setOnClickListener(null);
    tvCkLinkRef = null;
    btnDelRef.setOnClickListener(null);
    btnDelRef = null;
  }
}
