/*
 * Binds the views of a ColourLibraryActivity layout into the activity's fields and sends clicks on
 * three item rows to its onViewClicked method. unbind later undoes that binding. The constructor
 * looks up each required view under the given root and writes it into the target's fields. It also
 * keeps the clickable rows in private fields so that unbind can detach their listeners. unbind may
 * run only once: a second call finds the target already cleared and throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ColourLibraryActivity_ViewBinding implements Unbinder {
  private ColourLibraryActivity target;

  private View view7f090204;

  private View view7f090205;

  private View view7f090206;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ColourLibraryActivity_ViewBinding(ColourLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColourLibraryActivity_ViewBinding(final ColourLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    // All three rows forward to the same handler, which receives the clicked view so it can tell
    // the rows apart. DebouncingOnClickListener is Butter Knife's listener that drops clicks
    // arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_ck_item1, "method 'onViewClicked'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_item2, "method 'onViewClicked'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_item3, "method 'onViewClicked'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColourLibraryActivity target = this.target;
    // The target field doubles as the bound flag: it is nulled before anything else, so any
    // repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvName1 = null;
    target.mRv1 = null;
    target.mTvName2 = null;
    target.mRv2 = null;

    // Clearing each listener breaks the reference from the row back to the activity through the
    // anonymous listener; the stored row fields exist only for this step.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
