/*
 * Connects a CheckWaitFragment to its layout. It looks up seven views into fields and routes
 * clicks on five views to onViewClicked; one of those five has no field. The views with listeners
 * are also held here, so unbind can remove the listeners and then clear the fragment's fields and
 * its own references. unbind works only once.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class CheckWaitFragment_ViewBinding implements Unbinder {
    private CheckWaitFragment target;

    /**
     * Views that received click listeners, kept so unbind can detach them even after the
     * fragment's fields are nulled.
     */
    private View view7f090467;
    private View view7f09032e;
    private View view7f09032f;
    private View view7f0900b3;
    private View view7f090445;

    public CheckWaitFragment_ViewBinding(final CheckWaitFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view and throws with this description if the id is absent; castView then
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ck_sel, "field 'mTvCkSel' and method 'onViewClicked'");
        target.mTvCkSel = Utils.castView(view, R.id.tv_ck_sel, "field 'mTvCkSel'", TextView.class);
        view7f090467 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a quick burst of taps does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd1, "field 'mRd1' and method 'onViewClicked'");
        target.mRd1 = Utils.castView(view, R.id.rd1, "field 'mRd1'", RadioButton.class);
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rd2, "field 'mRd2' and method 'onViewClicked'");
        target.mRd2 = Utils.castView(view, R.id.rd2, "field 'mRd2'", RadioButton.class);
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onViewClicked'");
        target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", CheckBox.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views are only assigned; they get no listener.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
        // The generate button is looked up only to attach the click handler; the fragment keeps no
        // field for it.
        view = Utils.findRequiredView(source, R.id.tv_ck_generate, "method 'onViewClicked'");
        view7f090445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CheckWaitFragment target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCkSel = null;
        target.mRd1 = null;
        target.mRd2 = null;
        target.mCkAll = null;
        target.mRv = null;
        target.mRlNoData = null;
        target.mSwiperefresh = null;

        // Removing each listener cuts the link from the views back to the fragment through the
        // anonymous listeners.
        view7f090467.setOnClickListener(null);
        view7f090467 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f090445.setOnClickListener(null);
        view7f090445 = null;
    }
}
