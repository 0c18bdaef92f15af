/*
 * ButterKnife binding for SalesPayActivity. It looks up the views by id in a root view, assigns
 * them to the activity's fields, and routes clicks on tv_time1, tv_time2, tv_ck_search and tv_save
 * to onViewClicked. The clickable views are also kept in fields, so unbind can remove their
 * listeners and then clear every reference. A binding can be unbound only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SalesPayActivity_ViewBinding implements Unbinder {
    private SalesPayActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners. tv_ck_search and tv_save have no
     * activity field, so these are the only references to them.
     */
    private View view7f090536;
    private View view7f090537;
    private View view7f090466;
    private View view7f090512;

    public SalesPayActivity_ViewBinding(SalesPayActivity target) {
        // Uses the window decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SalesPayActivity_ViewBinding(final SalesPayActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or the view has a different type.
        // The quoted text names the field in that error.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onViewClicked'");
        target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        view7f090536 = view;
        // A debouncing listener ignores repeated clicks until the current one has been handled,
        // which stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2' and method 'onViewClicked'");
        target.mTvTime2 = Utils.castView(view, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
        view7f090537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_search, "method 'onViewClicked'");
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f090512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesPayActivity target = this.target;
        // Unbinding a second time fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mEtNum = null;
        target.mTvTime1 = null;
        target.mTvTime2 = null;
        target.mRlNoData = null;
        target.mRv = null;
        target.mSwiperefresh = null;

        // Removes each listener so these views no longer hold a reference to the activity.
        view7f090536.setOnClickListener(null);
        view7f090536 = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f090512.setOnClickListener(null);
        view7f090512 = null;
    }
}
