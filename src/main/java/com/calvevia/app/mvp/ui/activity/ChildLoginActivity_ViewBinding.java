/*
 * Binds a ChildLoginActivity's login screen views to its fields and sends taps on six views to its
 * one onViewClicked handler. The constructor finds each view by id under a root view. It stores
 * three text inputs and two images in the activity, and keeps each clickable view in its own field
 * so that unbind can detach the listeners later. unbind clears the activity fields and listeners,
 * and it can run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class ChildLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, so a null value here marks the bindings as
   * already cleared.
   */
  private ChildLoginActivity target;

  private View mIvLookView;

  private View mIvCkSelView;

  private View mTvLoginView;

  private View mCkLoginView;

  private View mTvCkXy1View;

  private View mTvCkXy2View;

  public ChildLoginActivity_ViewBinding(ChildLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place; findRequiredView throws if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public ChildLoginActivity_ViewBinding(final ChildLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'mEtPhone1'", EditText.class);
    target.mEtPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'mEtPhone2'", EditText.class);
    target.mEtPawsd = Utils.findRequiredViewAsType(source, R.id.et_pawsd, "field 'mEtPawsd'", EditText.class);
    // A view that has both a field and a click handler is looked up once and then cast, so the
    // field and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.iv_look, "field 'mIvLook' and method 'onViewClicked'");
    target.mIvLook = Utils.castView(view, R.id.iv_look, "field 'mIvLook'", ImageView.class);
    mIvLookView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before it forwards to doClick, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_sel, "field 'ivCkSel' and method 'onViewClicked'");
    target.ivCkSel = Utils.castView(view, R.id.iv_ck_sel, "field 'ivCkSel'", ImageView.class);
    mIvCkSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next three are wired only to the handler and have no activity field; they
    // are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    mTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_login, "method 'onViewClicked'");
    mCkLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_xy1, "method 'onViewClicked'");
    mTvCkXy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_xy2, "method 'onViewClicked'");
    mTvCkXy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildLoginActivity target = this.target;
    // A second call to unbind throws here instead of failing later on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone1 = null;
    target.mEtPhone2 = null;
    target.mEtPawsd = null;
    target.mIvLook = null;
    target.ivCkSel = null;

    // No null checks are needed because the constructor sets all six view fields, and
    // findRequiredView would have thrown otherwise.
    mIvLookView.setOnClickListener(null);
    mIvLookView = null;
    mIvCkSelView.setOnClickListener(null);
    mIvCkSelView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    mCkLoginView.setOnClickListener(null);
    mCkLoginView = null;
    mTvCkXy1View.setOnClickListener(null);
    mTvCkXy1View = null;
    mTvCkXy2View.setOnClickListener(null);
    mTvCkXy2View = null;
  }
}
