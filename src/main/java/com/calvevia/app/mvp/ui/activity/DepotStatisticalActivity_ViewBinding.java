/*
 * Connects DepotStatisticalActivity's ButterKnife fields to its layout. The constructor finds the
 * top bar, tab layout and pager in the source view and throws if any is missing or of the wrong
 * type. unbind clears the three fields and the target; a second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvevia.app.R;
import com.calvevia.app.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DepotStatisticalActivity_ViewBinding implements Unbinder {
    private DepotStatisticalActivity target;

    @UiThread
    public DepotStatisticalActivity_ViewBinding(DepotStatisticalActivity target) {
        // Without an explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepotStatisticalActivity_ViewBinding(DepotStatisticalActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        DepotStatisticalActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mTablayout = null;
        target.mViewpager = null;
    }
}
