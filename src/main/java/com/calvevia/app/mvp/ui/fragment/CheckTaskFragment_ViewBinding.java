/*
 * Looks up the no-data container, the list and the pull-to-refresh layout in an inflated view by
 * id and assigns them to a CheckTaskFragment's fields. unbind later clears those fields and the
 * held target, so the fragment no longer points at the destroyed views.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvevia.app.R;

public class CheckTaskFragment_ViewBinding implements Unbinder {
    private CheckTaskFragment target;

    public CheckTaskFragment_ViewBinding(CheckTaskFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CheckTaskFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlNoData = null;
        target.mRv = null;
        target.mSwiperefresh = null;
    }
}
