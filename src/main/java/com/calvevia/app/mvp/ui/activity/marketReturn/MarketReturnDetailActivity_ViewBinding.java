/*
 * Binds MarketReturnDetailActivity's layout to its fields and click handler. Construction resolves
 * 31 view fields under a source view, each cast to the field's declared type. It also attaches
 * debouncing click listeners to nine views that all forward to onViewClicked: three of these views
 * are also fields, and six are referenced only here. unbind reverses both steps by nulling every
 * activity field and then detaching and dropping all nine listener views. The expected order is
 * one construction then a single unbind, and a repeat unbind throws.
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

/**
 * Each mXxxView field below holds a clickable view only so unbind can call
 * setOnClickListener(null) on it, including views the activity has no field for.
 */
public class MarketReturnDetailActivity_ViewBinding implements Unbinder {
  private MarketReturnDetailActivity target;

  private View mLlCkSwitchView;

  private View mTvCkShowView;

  private View mLlOperatingView;

  private View mTvCkDelView;

  private View mTvCkEditView;

  private View mTvCkFormalEditView;

  private View mTvCkFormalReturnView;

  private View mTvCkFormalPrintView;

  private View mTvCkFormalDelView;

  public MarketReturnDetailActivity_ViewBinding(MarketReturnDetailActivity target) {
    // Uses the window's decor view as the root, which works only after the activity has set its
    // content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required id that is absent, or a view that is not an instance of the named class, throws at
   * once with the field name in the message, so the activity never sees a half-bound state with
   * nulls.
   */
  public MarketReturnDetailActivity_ViewBinding(final MarketReturnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mTvCkSwitch = Utils.findRequiredViewAsType(source, R.id.tv_ck_switch, "field 'mTvCkSwitch'", TextView.class);
    // The same View becomes both the mLlCkSwitch field and a listener target; the description
    // string mentions both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.ll_ck_switch, "field 'mLlCkSwitch' and method 'onViewClicked'");
    target.mLlCkSwitch = Utils.castView(view, R.id.ll_ck_switch, "field 'mLlCkSwitch'", LinearLayout.class);
    mLlCkSwitchView = view;
    // Debouncing drops rapid repeat taps, so one tap does not start a delete, return or print
    // action twice. Every listener calls the same onViewClicked with the tapped View, and that
    // method must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    // tv_ck_show is handled like ll_ck_switch: it gets a field, a kept View and a listener.
    view = Utils.findRequiredView(source, R.id.tv_ck_show, "field 'mTvCkShow' and method 'onViewClicked'");
    target.mTvCkShow = Utils.castView(view, R.id.tv_ck_show, "field 'mTvCkShow'", TextView.class);
    mTvCkShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_collection_price, "field 'mTvCollectionPrice'", TextView.class);
    target.mTvCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_collection_time, "field 'mTvCollectionTime'", TextView.class);
    target.mLlCollectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_collection_layout, "field 'mLlCollectionLayout'", LinearLayout.class);
    target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
    target.mTvWipePrice = Utils.findRequiredViewAsType(source, R.id.tv_wipe_price, "field 'mTvWipePrice'", TextView.class);
    // tv_jiesuan_text, ll_related_layout, image_rv and llt_show_del keep their underscore
    // spellings, because the binding writes exactly the activity field names it is given.
    target.tv_jiesuan_text = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_text, "field 'tv_jiesuan_text'", TextView.class);
    target.mLlWipeLayout = Utils.findRequiredViewAsType(source, R.id.ll_wipe_layout, "field 'mLlWipeLayout'", LinearLayout.class);
    target.mTvShifuPrice = Utils.findRequiredViewAsType(source, R.id.tv_shifu_price, "field 'mTvShifuPrice'", TextView.class);
    target.mTvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'mTvPayStyle'", TextView.class);
    target.mTvJiesuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_price, "field 'mTvJiesuanPrice'", TextView.class);
    target.mLlShifuLayout = Utils.findRequiredViewAsType(source, R.id.ll_shifu_layout, "field 'mLlShifuLayout'", LinearLayout.class);
    // ll_operating is the last view that is both a field and a click source; the six views after
    // the plain fields have handlers only.
    view = Utils.findRequiredView(source, R.id.ll_operating, "field 'mLlOperating' and method 'onViewClicked'");
    target.mLlOperating = Utils.castView(view, R.id.ll_operating, "field 'mLlOperating'", LinearLayout.class);
    mLlOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTemporary = Utils.findRequiredViewAsType(source, R.id.ll_temporary, "field 'mLlTemporary'", LinearLayout.class);
    target.mLlFormal = Utils.findRequiredViewAsType(source, R.id.ll_formal, "field 'mLlFormal'", LinearLayout.class);
    target.ll_related_layout = Utils.findRequiredViewAsType(source, R.id.ll_related_layout, "field 'll_related_layout'", LinearLayout.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
    target.llt_show_del = Utils.findRequiredViewAsType(source, R.id.llt_show_del, "field 'llt_show_del'", LinearLayout.class);
    // From here on each lookup's description mentions only the method, because these six views
    // (del, edit, formal edit, formal return, formal print, formal del) have no activity field and
    // are reachable only through the View fields kept here.
    view = Utils.findRequiredView(source, R.id.tv_ck_del, "method 'onViewClicked'");
    mTvCkDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_edit, "method 'onViewClicked'");
    mTvCkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_edit, "method 'onViewClicked'");
    mTvCkFormalEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_return, "method 'onViewClicked'");
    mTvCkFormalReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_print, "method 'onViewClicked'");
    mTvCkFormalPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ck_formal_del is bound last, and its listener is likewise the last one detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_ck_formal_del, "method 'onViewClicked'");
    mTvCkFormalDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketReturnDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and the check makes a
    // second call throw instead of failing later on null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding holds no activity reference from this
    // point even if a later step throws.
    this.target = null;

    // Nulling all 31 fields stops the activity from touching views after unbind; any activity code
    // that runs later must expect these fields to be null.
    target.mTopbar = null;
    target.mTvName = null;
    target.tv_time = null;
    target.mTvCkSwitch = null;
    target.mLlCkSwitch = null;
    target.mRv1 = null;
    target.mTvCkShow = null;
    target.mRv2 = null;
    target.mLlLayout = null;
    target.mTvNum1 = null;
    target.mTvPrice = null;
    target.mTvNum2 = null;
    target.mTvNode = null;
    target.mTvCollectionPrice = null;
    target.mTvCollectionTime = null;
    target.mLlCollectionLayout = null;
    target.mTvBusinessTime = null;
    target.mTvWipePrice = null;
    target.tv_jiesuan_text = null;
    target.mLlWipeLayout = null;
    target.mTvShifuPrice = null;
    target.mTvPayStyle = null;
    target.mTvJiesuanPrice = null;
    target.mLlShifuLayout = null;
    target.mLlOperating = null;
    target.mLlTemporary = null;
    target.mLlFormal = null;
    target.ll_related_layout = null;
    target.mRv3 = null;
    target.image_rv = null;
    target.llt_show_del = null;

    // Listeners are detached in construction order, and each View reference is dropped right
    // after, because every anonymous listener captures target.
    mLlCkSwitchView.setOnClickListener(null);
    mLlCkSwitchView = null;
    mTvCkShowView.setOnClickListener(null);
    mTvCkShowView = null;
    mLlOperatingView.setOnClickListener(null);
    mLlOperatingView = null;
    mTvCkDelView.setOnClickListener(null);
    mTvCkDelView = null;
    mTvCkEditView.setOnClickListener(null);
    mTvCkEditView = null;
    mTvCkFormalEditView.setOnClickListener(null);
    mTvCkFormalEditView = null;
    mTvCkFormalReturnView.setOnClickListener(null);
    mTvCkFormalReturnView = null;
    mTvCkFormalPrintView.setOnClickListener(null);
    mTvCkFormalPrintView = null;
    mTvCkFormalDelView.setOnClickListener(null);
    mTvCkFormalDelView = null;
  }
}
