/*
 * Fills EditClientActivity's view fields from a view tree and routes clicks on ten views to its
 * single onViewClicked method. The two-argument constructor does all the lookups, and the
 * one-argument form uses the activity window's decor view as that tree. Each clickable view is
 * also kept in a private field here, so unbind can later remove its listener. unbind clears every
 * field set on the target, then detaches and drops each kept view, and it may run only once per
 * binding.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Unbinder implementation. target is non-null from construction until the first unbind call, which
 * sets it to null so that any later call throws.
 */
public class EditClientActivity_ViewBinding implements Unbinder {
  private EditClientActivity target;

  /**
   * Kept so unbind can clear the click listener of ll_logistics. The other *View fields below do
   * the same for their views.
   */
  private View mLlLogisticsView;

  private View mLlAddressView;

  private View mFlCkSupplierView;

  private View mFlCkClientView;

  private View mFlCkLevel1View;

  private View mFlCkLevel2View;

  private View mFlCkLevel3View;

  private View mLlCkAccount1View;

  private View mLlCkAccount2View;

  private View mLlCkAccount3View;

  /**
   * Binds against the whole window content, so the layout must already be set on the activity or
   * every required lookup fails.
   */
  public EditClientActivity_ViewBinding(EditClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditClientActivity_ViewBinding(final EditClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is absent from source or the view is not of the given class. A layout change that drops
    // or retypes a view therefore fails here, not later as a NullPointerException.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mFlTvSupplier = Utils.findRequiredViewAsType(source, R.id.fl_tv_supplier, "field 'mFlTvSupplier'", TextView.class);
    target.mFlIvSupplier = Utils.findRequiredViewAsType(source, R.id.fl_iv_supplier, "field 'mFlIvSupplier'", ImageView.class);
    target.mFlTvClient = Utils.findRequiredViewAsType(source, R.id.fl_tv_client, "field 'mFlTvClient'", TextView.class);
    target.mFlIvClient = Utils.findRequiredViewAsType(source, R.id.fl_iv_client, "field 'mFlIvClient'", ImageView.class);
    target.mFlTvLevel1 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level1, "field 'mFlTvLevel1'", TextView.class);
    target.mFlIvLevel1 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level1, "field 'mFlIvLevel1'", ImageView.class);
    target.mFlTvLevel2 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level2, "field 'mFlTvLevel2'", TextView.class);
    target.mFlIvLevel2 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level2, "field 'mFlIvLevel2'", ImageView.class);
    target.mFlTvLevel3 = Utils.findRequiredViewAsType(source, R.id.fl_tv_level3, "field 'mFlTvLevel3'", TextView.class);
    target.mFlIvLevel3 = Utils.findRequiredViewAsType(source, R.id.fl_iv_level3, "field 'mFlIvLevel3'", ImageView.class);
    target.mLlClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
    target.mCbAccount1 = Utils.findRequiredViewAsType(source, R.id.cb_account1, "field 'mCbAccount1'", CheckBox.class);
    target.mCbAccount2 = Utils.findRequiredViewAsType(source, R.id.cb_account2, "field 'mCbAccount2'", CheckBox.class);
    target.mCbAccount3 = Utils.findRequiredViewAsType(source, R.id.cb_account3, "field 'mCbAccount3'", CheckBox.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.mEtPriceNumber = Utils.findRequiredViewAsType(source, R.id.et_price_number, "field 'mEtPriceNumber'", EditText.class);
    target.mEtLogistics = Utils.findRequiredViewAsType(source, R.id.et_logistics, "field 'mEtLogistics'", EditText.class);
    // A view that is both a field and a click target is found once and then cast separately, and
    // the uncast reference is kept for unbind. castView fails with the field name if ll_logistics
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_logistics, "field 'mLlLogistics' and method 'onViewClicked'");
    target.mLlLogistics = Utils.castView(view, R.id.ll_logistics, "field 'mLlLogistics'", LinearLayout.class);
    mLlLogisticsView = view;
    // DebouncingOnClickListener drops any debounced click, on any view, that arrives before the
    // main thread has run the re-enable step posted by the previous one, so a quick double tap
    // calls onViewClicked once. The method receives the clicked view and tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    mLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The supplier, client and three level frames each pair with a TextView and an ImageView bound
    // above (fl_tv_*, fl_iv_*). Only the frame itself gets the listener.
    view = Utils.findRequiredView(source, R.id.fl_ck_supplier, "field 'mFlCkSupplier' and method 'onViewClicked'");
    target.mFlCkSupplier = Utils.castView(view, R.id.fl_ck_supplier, "field 'mFlCkSupplier'", FrameLayout.class);
    mFlCkSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ck_client, "field 'mFlCkClient' and method 'onViewClicked'");
    target.mFlCkClient = Utils.castView(view, R.id.fl_ck_client, "field 'mFlCkClient'", FrameLayout.class);
    mFlCkClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ck_level1, "field 'mFlCkLevel1' and method 'onViewClicked'");
    target.mFlCkLevel1 = Utils.castView(view, R.id.fl_ck_level1, "field 'mFlCkLevel1'", FrameLayout.class);
    mFlCkLevel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ck_level2, "field 'mFlCkLevel2' and method 'onViewClicked'");
    target.mFlCkLevel2 = Utils.castView(view, R.id.fl_ck_level2, "field 'mFlCkLevel2'", FrameLayout.class);
    mFlCkLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ck_level3, "field 'mFlCkLevel3' and method 'onViewClicked'");
    target.mFlCkLevel3 = Utils.castView(view, R.id.fl_ck_level3, "field 'mFlCkLevel3'", FrameLayout.class);
    mFlCkLevel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llt_show is a field only and receives no click listener.
    target.llt_show = Utils.findRequiredViewAsType(source, R.id.llt_show, "field 'llt_show'", LinearLayout.class);
    // The three account rows get a click listener but no field on the activity, so the description
    // names only the method. The activity holds only the cb_account1 to cb_account3 check boxes
    // bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_ck_account1, "method 'onViewClicked'");
    mLlCkAccount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_account2, "method 'onViewClicked'");
    mLlCkAccount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_account3, "method 'onViewClicked'");
    mLlCkAccount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so a second call finds null and throws
    // instead of clearing the fields again.
    EditClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, including the clickable ones, so the activity
    // holds no views after unbinding.
    target.mTopbar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCompany = null;
    target.mLlCompany = null;
    target.mFlTvSupplier = null;
    target.mFlIvSupplier = null;
    target.mFlTvClient = null;
    target.mFlIvClient = null;
    target.mFlTvLevel1 = null;
    target.mFlIvLevel1 = null;
    target.mFlTvLevel2 = null;
    target.mFlIvLevel2 = null;
    target.mFlTvLevel3 = null;
    target.mFlIvLevel3 = null;
    target.mLlClient = null;
    target.mCbAccount1 = null;
    target.mCbAccount2 = null;
    target.mCbAccount3 = null;
    target.ll_price = null;
    target.mEtPriceNumber = null;
    target.mEtLogistics = null;
    target.mLlLogistics = null;
    target.mLlAddress = null;
    target.mFlCkSupplier = null;
    target.mFlCkClient = null;
    target.mFlCkLevel1 = null;
    target.mFlCkLevel2 = null;
    target.mFlCkLevel3 = null;
    target.llt_show = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep calling onViewClicked on the activity.
    mLlLogisticsView.setOnClickListener(null);
    mLlLogisticsView = null;
    mLlAddressView.setOnClickListener(null);
    mLlAddressView = null;
    mFlCkSupplierView.setOnClickListener(null);
    mFlCkSupplierView = null;
    mFlCkClientView.setOnClickListener(null);
    mFlCkClientView = null;
    mFlCkLevel1View.setOnClickListener(null);
    mFlCkLevel1View = null;
    mFlCkLevel2View.setOnClickListener(null);
    mFlCkLevel2View = null;
    mFlCkLevel3View.setOnClickListener(null);
    mFlCkLevel3View = null;
    mLlCkAccount1View.setOnClickListener(null);
    mLlCkAccount1View = null;
    mLlCkAccount2View.setOnClickListener(null);
    mLlCkAccount2View = null;
    mLlCkAccount3View.setOnClickListener(null);
    mLlCkAccount3View = null;
  }
}
