/*
 * Fills AddDepotSuccessActivity's top bar and reminder checkbox fields. Clicks from the views with
 * ids tv_ck_add, tv_ck_copy and tv_ck_look go to the activity's onViewClicked(View), which
 * switches on those ids. None of the three clickable views has an activity field, so this object
 * keeps them itself to detach their listeners in unbind(), which may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AddDepotSuccessActivity_ViewBinding implements Unbinder {
  private AddDepotSuccessActivity target;

  private View mTvCkAddView;

  private View mTvCkCopyView;

  private View mTvCkLookView;

  public AddDepotSuccessActivity_ViewBinding(AddDepotSuccessActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddDepotSuccessActivity_ViewBinding(final AddDepotSuccessActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mCkRemind = Utils.findRequiredViewAsType(source, R.id.ck_remind, "field 'mCkRemind'", CheckBox.class);
    View view;
    // Only the method is named in the description because no field receives this view. A missing
    // id throws IllegalStateException naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ck_add, "method 'onViewClicked'");
    mTvCkAddView = view;
    // All three listeners share ButterKnife's debounce flag, so rapid taps across these views give
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_copy, "method 'onViewClicked'");
    mTvCkCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_look, "method 'onViewClicked'");
    mTvCkLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDepotSuccessActivity target = this.target;
    // Calling unbind() a second time throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mCkRemind = null;

    // Removing each listener drops its captured reference to the activity before this object's own
    // reference is cleared.
    mTvCkAddView.setOnClickListener(null);
    mTvCkAddView = null;
    mTvCkCopyView.setOnClickListener(null);
    mTvCkCopyView = null;
    mTvCkLookView.setOnClickListener(null);
    mTvCkLookView = null;
  }
}
