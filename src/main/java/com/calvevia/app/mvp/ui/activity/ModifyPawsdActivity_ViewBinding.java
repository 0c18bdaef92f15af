/*
 * Looks up the activity's five fields by id and throws IllegalStateException on a missing or
 * mistyped view. It keeps the two clickable views so unbind can detach their listeners.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds ModifyPawsdActivity's views into its fields and sends clicks on the code and submit views to
 * onViewClicked. unbind reverses this.
 */
public class ModifyPawsdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind, so a second call throws.
   */
  private ModifyPawsdActivity target;

  private View mTvCkCodeView;

  private View mTvCkSubView;

  public ModifyPawsdActivity_ViewBinding(ModifyPawsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPawsdActivity_ViewBinding(final ModifyPawsdActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // tv_ck_code is both the mCkGetCode field and a click target, so one lookup serves both. The
    // submit view tv_ck_sub is click-only and has no field.
    view = Utils.findRequiredView(source, R.id.tv_ck_code, "field 'mCkGetCode' and method 'onViewClicked'");
    target.mCkGetCode = Utils.castView(view, R.id.tv_ck_code, "field 'mCkGetCode'", TextView.class);
    mTvCkCodeView = view;
    // Debounced: a second debounced click that comes before the main thread re-enables clicks is
    // dropped, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPawsd = Utils.findRequiredViewAsType(source, R.id.et_pawsd, "field 'mEtPawsd'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_sub, "method 'onViewClicked'");
    mTvCkSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPawsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtCode = null;
    target.mCkGetCode = null;
    target.mEtPawsd = null;
    target.tv_phone = null;

    // Detaching the listeners, which capture the activity, stops the views calling back into it
    // after its fields are cleared.
    mTvCkCodeView.setOnClickListener(null);
    mTvCkCodeView = null;
    mTvCkSubView.setOnClickListener(null);
    mTvCkSubView = null;
  }
}
