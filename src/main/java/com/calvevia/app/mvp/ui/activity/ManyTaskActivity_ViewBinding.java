/*
 * Looks up the top bar, empty placeholder, list and swipe-refresh layout by id and stores them in
 * ManyTaskActivity's fields, and unbind clears them once. No click listeners are attached here, so
 * the activity handles interaction through its adapter and refresh listener.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 多人任务列表绑定类
 */
public class ManyTaskActivity_ViewBinding implements Unbinder {
    private ManyTaskActivity target;


    public ManyTaskActivity_ViewBinding(ManyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent or the view has another type, so the layout must
     * contain all four views.
     */
    public ManyTaskActivity_ViewBinding(ManyTaskActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);


    }

    @Override
    public void unbind() {
        ManyTaskActivity target = this.target;
        // target was cleared by the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopbar = null;
        target.mRlNoData = null;
        target.mRv = null;
        target.mSwiperefresh = null;


    }

}
