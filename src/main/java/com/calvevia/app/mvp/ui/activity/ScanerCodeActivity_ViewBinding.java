/*
 * Binds the scanner view and the flashlight icon into ScanerCodeActivity's fields, and sends
 * clicks on the flashlight and close icons to its onViewClicked. unbind clears both fields and
 * detaches both listeners. It throws if the bindings were already cleared.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calvevia.app.R;

public class ScanerCodeActivity_ViewBinding implements Unbinder {
  private ScanerCodeActivity target;

  private View ivSdtClickView;

  private View ivCloseClickView;

  public ScanerCodeActivity_ViewBinding(ScanerCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanerCodeActivity_ViewBinding(final ScanerCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    // iv_sdt is both a field and a click target. It is found once, cast for mIvSdt, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_sdt, "field 'mIvSdt' and method 'onViewClicked'");
    target.mIvSdt = Utils.castView(view, R.id.iv_sdt, "field 'mIvSdt'", ImageView.class);
    ivSdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close gets only a click binding, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind hits the null check and
    // throws.
    ScanerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.mIvSdt = null;

    ivSdtClickView.setOnClickListener(null);
    ivSdtClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
