/*
 * Fills NewEmployeeActivity's bound fields with views looked up by id under the activity's decor
 * view or a given root. It also wires the ll_ck2 row to onViewClicked. Each lookup throws, naming
 * the field, if the id is missing or the view has the wrong type. unbind clears the fields and
 * detaches the listener, and a second call throws IllegalStateException.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class NewEmployeeActivity_ViewBinding implements Unbinder {
  private NewEmployeeActivity target;

  private View ll_ck2View;

  public NewEmployeeActivity_ViewBinding(NewEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEmployeeActivity_ViewBinding(NewEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mToolbar'", QMUITopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPawd = Utils.findRequiredViewAsType(source, R.id.et_pawd, "field 'mEtPawd'", EditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ck2, "field 'll_ck2' and method 'onViewClicked'");
    target.ll_ck2 = Utils.castView(view, R.id.ll_ck2, "field 'll_ck2'", LinearLayout.class);
    // Kept separately so unbind can still detach the listener after the target's field is cleared.
    ll_ck2View = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the authority
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check and throws instead
    // of clearing twice.
    this.target = null;

    target.mToolbar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtPawd = null;
    target.mEtNum = null;
    target.mEtNode = null;
    target.ll_ck2 = null;

    ll_ck2View.setOnClickListener(null);
    ll_ck2View = null;
  }
}
