/*
 * Binds SalesDegreeActivity's top bar, two date labels, six total labels, two lists and no-data
 * layout by ID. Clicks on both date labels go to the activity's onViewClicked. The constructor
 * looks up and casts every view, and throws if one is missing or of the wrong type. The two
 * clickable labels are also kept so unbind can detach their listeners, and unbind throws if it is
 * called a second time.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SalesDegreeActivity_ViewBinding implements Unbinder {
    private SalesDegreeActivity target;

    /**
     * Only the two date labels get listeners, so these are the only views held apart from target's
     * own fields.
     */
    private View view7f090474;
    private View view7f090475;

    public SalesDegreeActivity_ViewBinding(SalesDegreeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already hold
        // every bound ID.
        this(target, target.getWindow().getDecorView());
    }

    public SalesDegreeActivity_ViewBinding(final SalesDegreeActivity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils
            .findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        // Each date label is both a field and a click source. onViewClicked switches on
        // tv_ck_time1 and tv_ck_time2, so these IDs must match that switch.
        view = Utils.findRequiredView(source, R.id.tv_ck_time1, "field 'mTvCkTime1' and method 'onViewClicked'");
        target.mTvCkTime1 = Utils.castView(view, R.id.tv_ck_time1, "field 'mTvCkTime1'", TextView.class);
        view7f090474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced clicks go straight to onViewClicked, which opens the start-date picker
                // for this label.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ck_time2, "field 'mTvCkTime2' and method 'onViewClicked'");
        target.mTvCkTime2 = Utils.castView(view, R.id.tv_ck_time2, "field 'mTvCkTime2'", TextView.class);
        view7f090475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six total labels are bound only as fields; loadData writes their text.
        target.mTvNum1 = Utils
            .findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
        target.mTvNum2 = Utils
            .findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
        target.mTvNum3 = Utils
            .findRequiredViewAsType(source, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
        target.mTvNum4 = Utils
            .findRequiredViewAsType(source, R.id.tv_num4, "field 'mTvNum4'", TextView.class);
        target.mTvNum5 = Utils
            .findRequiredViewAsType(source, R.id.tv_num5, "field 'mTvNum5'", TextView.class);
        target.mTvNum6 = Utils
            .findRequiredViewAsType(source, R.id.tv_num6, "field 'mTvNum6'", TextView.class);
        target.mRv1 = Utils
            .findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        target.mRv2 = Utils
            .findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mRlNoData = Utils
            .findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SalesDegreeActivity target = this.target;
        // The null check makes a second unbind fail instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views it had bound.
        target.mTopbar = null;
        target.mTvCkTime1 = null;
        target.mTvCkTime2 = null;
        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mTvNum5 = null;
        target.mTvNum6 = null;
        target.mRv1 = null;
        target.mRv2 = null;
        target.mRlNoData = null;

        // Detaching the listeners releases the anonymous listeners, each of which holds a
        // reference to the activity.
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090475.setOnClickListener(null);
        view7f090475 = null;
    }
}
