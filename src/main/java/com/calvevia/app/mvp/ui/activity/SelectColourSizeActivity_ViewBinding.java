/*
 * Connects the colour and size selection screen's views to its activity. The constructor finds
 * three lists, a check box and two layouts and stores them in the activity's fields. It also
 * attaches click listeners to nine views, and every listener forwards to the activity's single
 * onViewClicked handler. Each lookup fails with an exception if the layout lacks that id. unbind
 * must be called only once, after construction; it clears the fields and detaches every listener
 * it attached.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class SelectColourSizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to tell that the
   * bindings are already cleared.
   */
  private SelectColourSizeActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can later detach that
   * listener from the same instance.
   */
  private View view7f0900b3;

  private View view7f090198;

  private View view7f09019c;

  private View view7f09041d;

  private View view7f090055;

  private View view7f0900df;

  private View view7f090058;

  private View view7f0900e0;

  private View view7f0900e1;

  @UiThread
  public SelectColourSizeActivity_ViewBinding(SelectColourSizeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectColourSizeActivity_ViewBinding(final SelectColourSizeActivity target, View source) {
    this.target = target;

    View view;
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    // ck_all is both a field and a click source, so it is looked up once as a plain View, then
    // cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'ck_all' and method 'onViewClicked'");
    target.ck_all = Utils.castView(view, R.id.ck_all, "field 'ck_all'", CheckBox.class);
    view7f0900b3 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.ll_all_ck = Utils.findRequiredViewAsType(source, R.id.ll_all_ck, "field 'll_all_ck'", LinearLayout.class);
    // This view and the ones after it are only click sources; no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_ck_back, "method 'onViewClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_edit, "method 'onViewClicked'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_add_color, "method 'onViewClicked'");
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_colour, "method 'onViewClicked'");
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_colour, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_size, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_size, "method 'onViewClicked'");
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_status, "method 'onViewClicked'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColourSizeActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the fields, which the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null instead of the old views.
    target.mRv1 = null;
    target.mRv2 = null;
    target.mRv3 = null;
    target.ck_all = null;
    target.ll_show = null;
    target.ll_all_ck = null;

    // Removing each listener drops the anonymous object that holds the activity, then the stored
    // view reference is cleared too.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
