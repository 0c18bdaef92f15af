/*
 * Binds SalesAddActivity's layout views to its fields by id and routes clicks on five views to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the fields, detaches
 * the listeners and rejects a second call. The warehouse row, date row, draft and submit views get
 * both a field and a listener. The payment view gets only a listener.
 */
package com.calvevia.app.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SalesAddActivity_ViewBinding implements Unbinder {
    private SalesAddActivity target;

    private View mLlCkSelView;
    private View mLlCkTimeView;
    private View mTvCkDraftView;
    private View mTvCkSumbitView;
    private View mTvCkPayView;

    public SalesAddActivity_ViewBinding(SalesAddActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SalesAddActivity_ViewBinding(final SalesAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The quoted text names the field in that error.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_sel, "field 'mLlCkSel' and method 'onViewClicked'");
        target.mLlCkSel = Utils.castView(view, R.id.ll_ck_sel, "field 'mLlCkSel'", LinearLayout.class);
        // Clickable views are also kept here so unbind can remove their listeners.
        mLlCkSelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot run the same
        // handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mTvNumCount = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'mTvNumCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_time, "field 'mLlCkTime' and method 'onViewClicked'");
        target.mLlCkTime = Utils.castView(view, R.id.ll_ck_time, "field 'mLlCkTime'", LinearLayout.class);
        mLlCkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtNode = Utils.findRequiredViewAsType(source, R.id.et_node, "field 'mEtNode'", EditText.class);
        target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_draft, "field 'mTvCkDraft' and method 'onViewClicked'");
        target.mTvCkDraft = Utils.castView(view, R.id.tv_ck_draft, "field 'mTvCkDraft'", TextView.class);
        mTvCkDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_sumbit, "field 'mTvCkSumbit' and method 'onViewClicked'");
        target.mTvCkSumbit = Utils.castView(view, R.id.tv_ck_sumbit, "field 'mTvCkSumbit'", TextView.class);
        mTvCkSumbitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The payment view has no field in the activity, so it is held only here for later
        // cleanup.
        view = Utils.findRequiredView(source, R.id.tv_ck_pay, "method 'onViewClicked'");
        mTvCkPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesAddActivity target = this.target;
        // A second unbind call fails because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mTopbar = null;
        target.mRv1 = null;
        target.mLlCkSel = null;
        target.mRv2 = null;
        target.mTvNumCount = null;
        target.mTvTime = null;
        target.mLlCkTime = null;
        target.mEtNode = null;
        target.mLlData = null;
        target.mTvNum = null;
        target.tv_name = null;
        target.mTvCkDraft = null;
        target.mTvCkSumbit = null;

        // Removing the listeners means the views no longer reach the activity through their click
        // handlers.
        mLlCkSelView.setOnClickListener(null);
        mLlCkSelView = null;
        mLlCkTimeView.setOnClickListener(null);
        mLlCkTimeView = null;
        mTvCkDraftView.setOnClickListener(null);
        mTvCkDraftView = null;
        mTvCkSumbitView.setOnClickListener(null);
        mTvCkSumbitView = null;
        mTvCkPayView.setOnClickListener(null);
        mTvCkPayView = null;
    }
}
