/*
 * Connects DepotPropertyActivity's ButterKnife fields and click handler to its layout. The
 * constructor looks up the top bar and RecyclerView in the source view, throwing if either is
 * missing or of the wrong type. It also wires tv_add to onViewClicked through a debouncing
 * listener that drops rapid repeat clicks. unbind undoes all of this once; a second call throws.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DepotPropertyActivity_ViewBinding implements Unbinder {
    private DepotPropertyActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View tvAddView;

    @UiThread
    public DepotPropertyActivity_ViewBinding(DepotPropertyActivity target) {
        // Without an explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepotPropertyActivity_ViewBinding(DepotPropertyActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DepotPropertyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mRv = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
