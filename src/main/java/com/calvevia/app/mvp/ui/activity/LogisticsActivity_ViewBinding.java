/*
 * Binds LogisticsActivity's top bar, list, add button and empty placeholder into the activity's
 * fields. Debounced clicks on the add button go to onViewClicked. unbind undoes this once and
 * throws if called again.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 物流方管理绑定实现类
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * Keeps tv_add_logistcs so unbind can detach its click listener.
     */
    private View view2131231204;

    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Looks up views in the decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_logistcs, "field 'mTvAddLogistcs' and method 'onViewClicked'");
        target.mTvAddLogistcs = Utils.castView(view, R.id.tv_add_logistcs, "field 'mTvAddLogistcs'", TextView.class);
        view2131231204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // target was cleared by the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopbar = null;
        target.mRv = null;
        target.mTvAddLogistcs = null;
        target.mLlNoData = null;
        view2131231204.setOnClickListener(null);
        view2131231204 = null;

    }
}
