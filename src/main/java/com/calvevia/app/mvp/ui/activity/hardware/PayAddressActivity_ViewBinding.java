/*
 * Binds PayAddressActivity's fields and clicks through ButterKnife. The constructor finds each
 * view by id under the source root, casts it to the field's type and stores it in the activity. It
 * sends both clickable labels to onViewClicked through debouncing listeners. unbind reverses all
 * of this: it nulls the fields and detaches both listeners, and it may run only once.
 */
package com.calvevia.app.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PayAddressActivity_ViewBinding implements Unbinder {
  private PayAddressActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity field is cleared.
   */
  private View viewTvCkSel;

  private View viewTvCkSave;

  public PayAddressActivity_ViewBinding(PayAddressActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayAddressActivity_ViewBinding(final PayAddressActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ck_sel, "field 'mTvCkSel' and method 'onViewClicked'");
    target.mTvCkSel = Utils.castView(view, R.id.tv_ck_sel, "field 'mTvCkSel'", TextView.class);
    viewTvCkSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_save, "field 'mTvCkSave' and method 'onViewClicked'");
    target.mTvCkSave = Utils.castView(view, R.id.tv_ck_save, "field 'mTvCkSave'", TextView.class);
    viewTvCkSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvCkSel = null;
    target.mEtAddress = null;
    target.mTvCkSave = null;

    viewTvCkSel.setOnClickListener(null);
    viewTvCkSel = null;
    viewTvCkSave.setOnClickListener(null);
    viewTvCkSave = null;
  }
}
