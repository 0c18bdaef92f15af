/*
 * Binds MarketSelGoods3Activity's top bar, list, totals text and ll_ck container to its fields,
 * and routes taps on ll_ck and tv_ck_submit to onViewClicked; unbind undoes both. Each lookup
 * throws if its id is missing from the source view. The two click views are kept so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.calvevia.app.mvp.ui.activity.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MarketSelGoods3Activity_ViewBinding implements Unbinder {
    private MarketSelGoods3Activity target;

    /**
     * Kept only so unbind can clear the listeners. tv_ck_submit has no activity field, only a
     * click handler.
     */
    private View viewc502;
    private View view21e4;

    @UiThread
    public MarketSelGoods3Activity_ViewBinding(MarketSelGoods3Activity target) {
        // Searches the window's decor view, so the ids must be in the content the activity has
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSelGoods3Activity_ViewBinding(final MarketSelGoods3Activity target, View source) {
        this.target = target;

        View view;
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        view = Utils.findRequiredView(source, R.id.ll_ck, "field 'mLlCk' and method 'onViewClicked'");
        target.mLlCk = Utils.castView(view, R.id.ll_ck, "field 'mLlCk'", LinearLayout.class);
        viewc502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_submit, "method 'onViewClicked'");
        view21e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSelGoods3Activity target = this.target;
        // Nulling target before anything else makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mLlCk = null;
        target.mRv1 = null;
        target.mTvSum = null;

        viewc502.setOnClickListener(null);
        viewc502 = null;
        view21e4.setOnClickListener(null);
        view21e4 = null;
    }
}
